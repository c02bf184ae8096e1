package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

/**
 * Posted to the handler when the answer reports failure; passes its message to showError.
 */
final class LoadHistoryDoneTask implements Runnable {
    private LoadHistoryTask task;

    LoadHistoryDoneTask(LoadHistoryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeShopMessageHistroyListView.showError(this.task.view,
                WeShopMessageHistroyListView.getActivity(this.task.view),
                WeShopMessageHistroyListView.getPageResult(this.task.view).status.message);
    }
}
