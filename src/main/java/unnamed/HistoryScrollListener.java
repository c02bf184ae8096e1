/*
 * Starts loading the next page of a WeShopMessageLastListView once its last row comes into view.
 * It shows the footer spinner and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopMessageLastListView;

public final class HistoryScrollListener implements ScrollCallback {
	
	private WeShopMessageLastListView view;
	
	public HistoryScrollListener(final WeShopMessageLastListView view) {
		this.view = view;
	}
	@Override
	public void onScroll(int firstItem, int itemCount, int totalCount) {
		// When every row fits on screen there is nothing to scroll, so no page is requested.
		if (itemCount < totalCount) {
			// 滚动到最后一行时，触发加载更多的事件
			if (firstItem + itemCount == totalCount) {
				// Loads only while pages remain and no load is running; for example, page 2 of 3
				// loads and page 3 of 3 does not. Marking loading first stops repeated scroll
				// events from starting a second thread.
				if (WeShopMessageLastListView.getPage(this.view) < WeShopMessageLastListView.getTotalPages(this.view) && !WeShopMessageLastListView.isLoading(this.view)) {
					WeShopMessageLastListView.markLoading(this.view);
					WeShopMessageLastListView.getFooterLoading(this.view).setVisibility(View.VISIBLE);
					new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
				}
			}
		}
	}
}
