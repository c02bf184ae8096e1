/*
 * Loads one page of content for ContentShowView from its URL, page number, navigation id, refresh
 * flag and preferences, then posts either the display step or an error dialog. The view's loading
 * flag skips a run while another one is marked active. Page 1 starts a new HTML buffer, and later
 * pages reuse the existing one.
 */
package unnamed;

import com.valrador.client2783702.view.ContentShowView;

public final class LoadContentTask implements Runnable {

    final ContentShowView view;

    public LoadContentTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (!view.loading) {
                ImageUtils.log("ZhuiDebug", "screenwidth" + view.screenwidth + ":");
                view.loading = true;
                if (view.CurrentPage == 1) {
                    view.webcontent = new StringBuilder();
                }
                // NoOptimize and NightMode are read again on every run, so a value changed since
                // the last load is used by the next one.
                int NoOptimizeMode = view.p.getInt("NoOptimize", 0);
                view.NightMode = view.p.getBoolean("NightMode", false);
                view.contentshowInfo = ImageUtils.loadPage(view.context, view.ai.zid, view.ai.actionId, view.url, view.ai.actionParam, view.CurrentPage, NoOptimizeMode, view.NavID, view.Refresh, view.screenwidth, view.ai, view.Refresh == "1");
                // Refresh is reset to "0" right after the request, so only the load that follows a
                // refresh request passes it on.
                view.Refresh = "0";
                view.progressDialog.dismiss();
                ImageUtils.log("ZhuiDebug", "EndLoadingHtml");
                if (!view.contentshowInfo.result.status.success) {
                    view.progressDialog.dismiss();
                    PageResult pr = view.contentshowInfo.result;
                    view.GetActionDialog(view.context, pr);
                } else {
                    view.mHandler.post(new ShowLoadedContentTask(this));
                    view.loading = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.loading = false;
            view.progressDialog.dismiss();
            view.mHandler.post(new ErrorDialogTask2(this, e));
        }
    }
}
