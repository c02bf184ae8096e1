/*
 * Background job that fetches twenty items for the view's current page, stores them with applyPage
 * and then checks the reported status. Exceptions are printed and passed to the UI thread through
 * posted tasks, since this runs on a worker thread.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageLastListView;

public final class LoadLastTask implements Runnable {
	
	public LoadLastTask(final WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		// The flag is set before the request so the scroll listener's isLoading check blocks a
		// second load.
		WeShopMessageLastListView.setLoading(this.view, true);
		try {
			WeShopMessageLastListView.applyPage(this.view, ImageUtils.fetchLastPage(
					WeShopMessageLastListView.getActivity(this.view),
					20,
					WeShopMessageLastListView.getPage(this.view)
					));
			// When the answer reports failure, loading is cleared and LoadLastDoneTask is posted;
			// otherwise markEnd is called.
			if (!WeShopMessageLastListView.getPageResult(this.view).status.success) {
				WeShopMessageLastListView.setLoading(this.view, false);
				WeShopMessageLastListView.getHandler(this.view).post(new LoadLastDoneTask(this));
			} else {
				WeShopMessageLastListView.markEnd(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getHandler(this.view).post(new LoadLastErrorTask(this, e));
		}
	}

	final WeShopMessageLastListView view;
}
