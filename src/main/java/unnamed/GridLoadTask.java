/*
 * Fetches one page for the grid view. It sets the loading flag, fetches the page the view's page
 * counter names, using the view's query and page size, stores the result and clears the fetching
 * flag. It then applies the result, or posts its status for display when that status reports no
 * success. Any exception dismisses the loading dialog, clears the loading flag and posts an error
 * alert that offers a retry.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridView;

public final class GridLoadTask implements Runnable {

    final CListGridView gridView;

    public GridLoadTask(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void run() {
        CListGridView.setLoading(this.gridView, true);
        try {
            CListGridView.setPageResult(this.gridView,
                    ImageUtils.fetchPage(CListGridView.getActivity(this.gridView),
                            CListGridView.getQueryParams(this.gridView), "", CListGridView.getPage(this.gridView),
                            0, CListGridView.getPageSize(this.gridView)));
            CListGridView.setFetching(this.gridView, false);
            if (!CListGridView.getLoadResult(this.gridView).status.success) {
                // show error message
                final ActionDialogInfo info = CListGridView.getLoadResult(this.gridView).status;
                final String text = CListGridView.getLoadResult(this.gridView).status.message;
                CListGridView.getHandler(this.gridView).post(new GridLoadSuccessTask(this, info, text));
            } else {
                CListGridView.applyPageResult(this.gridView);
            }
        } catch (Exception e) {
            CListGridView.getLoadingDialog(this.gridView).dismiss();
            CListGridView.setLoading(this.gridView, false);
            CListGridView.getHandler(this.gridView).post(new GridLoadErrorTask(this, e));
        }
    }
}
