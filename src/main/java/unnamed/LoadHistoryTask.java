/*
 * Background job that fetches one page of ten chat messages for the view's chat id and current
 * page. It stores the answer with applyPage before checking its status. Because it runs off the UI
 * thread, errors reach the user only through tasks posted to the view's handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class LoadHistoryTask implements Runnable {
    public LoadHistoryTask(final WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The flag is set first so getView sees a load in progress while the request runs.
        WeShopMessageHistroyListView.setLoading(this.view, true);

        try {
            WeShopMessageHistroyListView.applyPage(this.view,
                    ImageUtils.fetchHistory(WeShopMessageHistroyListView.getActivity(this.view),
                    WeShopMessageHistroyListView.getParams(this.view).chatId,
                    10,
                    WeShopMessageHistroyListView.getPage(this.view)
            ));

            // When the answer reports failure, loading is cleared and LoadHistoryDoneTask is posted;
            // otherwise markEnd is called, and loading is not cleared here.
            if (!WeShopMessageHistroyListView.getPageResult(this.view).status.success) {
                WeShopMessageHistroyListView.setLoading(this.view, false);
                WeShopMessageHistroyListView.getHandler(this.view).post(new LoadHistoryDoneTask(this));
            } else {
                WeShopMessageHistroyListView.markEnd(this.view);
            }
        } catch (Exception e) {
            // Any exception, from the request or from reading the result, ends loading and is
            // shown on the UI thread.
            WeShopMessageHistroyListView.setLoading(this.view, false);
            WeShopMessageHistroyListView.getHandler(this.view).post(new LoadHistoryErrorTask(this, e));
        }
    }

    final WeShopMessageHistroyListView view;
}
