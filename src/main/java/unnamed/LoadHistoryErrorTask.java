/*
 * Posted to the UI handler when fetching history throws; shows the exception's message through the
 * history view's showError.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

final class LoadHistoryErrorTask implements Runnable {
    LoadHistoryErrorTask(LoadHistoryTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // getMessage can return null, and that null is passed on unchanged.
        WeShopMessageHistroyListView.showError(this.task.view,
                WeShopMessageHistroyListView.getActivity(this.task.view),
                this.error.getMessage());
    }

    private LoadHistoryTask task;

    private Exception error;
}
