package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

/**
 * Loads the conversation again from its first page: the shown messages are cleared on the UI
 * thread, then the first page is fetched on this thread.
 */
final class HistoryLoadRunnable implements Runnable {
	private MessageHistoryRefresher refresher;

	HistoryLoadRunnable(MessageHistoryRefresher refresher) {
		this.refresher = refresher;
	}

	@Override
	public void run() {
		WeShopMessageHistroyListView.getHandler(refresher.listView).post(new Runnable() {
			public void run() {
				WeShopMessageHistroyListView.getMessages(refresher.listView).clear();
			}
		});
		WeShopMessageHistroyListView.setPage(refresher.listView, 1);
		WeShopMessageHistroyListView.getLoadTask(refresher.listView).run();
	}
}
