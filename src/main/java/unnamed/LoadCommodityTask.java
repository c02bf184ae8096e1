/*
 * Loads the commodity detail page for the view's site info and stores the result with setPageInfo.
 * A loading flag on the view skips the whole run while an earlier one is marked active. A
 * successful status fills the UI and dismisses the progress dialog. A failed status is posted to
 * the handler to show the action dialog. A thrown exception clears the flag, dismisses the
 * progress dialog and posts an error dialog whose retry button starts the view's load task again.
 */
package unnamed;

import com.valrador.client2783702.view.CommodityDetailPageView;

public final class LoadCommodityTask implements Runnable {

    final CommodityDetailPageView view;

    public LoadCommodityTask(CommodityDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!CommodityDetailPageView.isLoading(this.view)) {
            CommodityDetailPageView.setLoading(this.view, true);
            ImageUtils.log("ZhuiDebug", "StartLoadingHtml");
            try {
                CommodityDetailPageView.setPageInfo(this.view, ImageUtils.loadPage(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getSiteInfo(this.view).zid, CommodityDetailPageView.getSiteInfo(this.view).actionId, "", CommodityDetailPageView.getSiteInfo(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getSiteInfo(this.view), true));
                ImageUtils.log("ZhuiDebug", "EndLoadingHtml");
                // A failed status is not an exception: its PageResult goes to
                // PostCommodityUpdateTask, which shows the action dialog on the handler thread.
                if (!CommodityDetailPageView.getPageInfo(this.view).result.status.success) {
                    PageResult pr = CommodityDetailPageView.getPageInfo(this.view).result;
                    CommodityDetailPageView.getHandler(this.view).post(new PostCommodityUpdateTask(this, pr));
                } else {
                    view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getPageInfo(this.view).commodity);
                    CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                CommodityDetailPageView.getHandler(this.view).post(new CommodityErrorDialogTask(this, e));
            }
        }
    }
}
