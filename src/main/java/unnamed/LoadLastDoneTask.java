package unnamed;

import com.valrador.client2783702.view.WeShopMessageLastListView;

/**
 * Posted when the answer reports failure; shows its message through showError.
 */
final class LoadLastDoneTask implements Runnable {
	LoadLastDoneTask(LoadLastTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getPageResult(this.task.view).status.message);
	}

	private LoadLastTask task;
}
