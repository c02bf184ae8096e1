/*
 * Runs on the UI handler after fetching the list page throws, and shows the exception's message
 * through the view's showError.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageLastListView;

final class LoadLastErrorTask implements Runnable {
	LoadLastErrorTask(LoadLastTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public void run() {
		WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.error.getMessage());
	}

	private LoadLastTask task;
	private Exception error;
}
