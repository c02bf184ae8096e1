/*
 * Reloads the last-messages list from page 1 when a returned screen reports result code 60235; the
 * request code is not checked.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopMessageLastListView;

public final class MessageListResultHandler implements ActivityResultListener {
	private WeShopMessageLastListView view;
	
	public MessageListResultHandler(final WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			// The list is emptied and redrawn first, so old rows are gone before the new load
			// fills it.
			WeShopMessageLastListView.getItems(this.view).clear();
			WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(this.view, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}
}
