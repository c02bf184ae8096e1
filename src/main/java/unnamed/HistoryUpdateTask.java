/*
 * Merges a fetched page of chat history into the history view's message list and refreshes the
 * list. It removes an old placeholder at the top, inserts each page item at the top in turn so the
 * page's last item ends up first, and blanks the time label of any message within 20 minutes of
 * the one compared before it. It re-adds a placeholder while more pages remain. Page 1 builds a
 * new ChatMessageAdapter and jumps to the bottom; later pages reuse the adapter. It reads the page
 * result stored by LoadHistoryTask.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryUpdateTask implements Runnable {

	private WeShopMessageHistroyListView view;

	public HistoryUpdateTask(final WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (WeShopMessageHistroyListView.getMessages(this.view).size() > 0) {
			ChatMessage message = (ChatMessage) WeShopMessageHistroyListView.getMessages(this.view).get(0);
			// A row with id 0 is the reload placeholder; it is removed here so it can be re-added
			// above the older messages.
			if (message.id == 0) {
				WeShopMessageHistroyListView.getMessages(this.view).remove(0);
			}
		}

		if (WeShopMessageHistroyListView.getPageResult(this.view).items.size() > 0) {
			// On page 1 the running comparison time starts at the first message itself, so that
			// message's gap is 0 minutes and its label is blanked as well.
			if (WeShopMessageHistroyListView.getPage(this.view) == 1) {
				WeShopMessageHistroyListView.setLastTime(this.view,((ChatMessage) WeShopMessageHistroyListView.getPageResult(this.view).items.get(0)).time);
				WeShopMessageHistroyListView.setFirstTime(this.view,((ChatMessage) WeShopMessageHistroyListView.getPageResult(this.view).items.get(0)).time);
			}
			
			for (int i = 0; i < WeShopMessageHistroyListView.getPageResult(this.view).items.size(); i++) {
				ChatMessage message = (ChatMessage) WeShopMessageHistroyListView.getPageResult(this.view).items.get(i);
				try {
					// This is the gap in whole minutes from the running time back to this message.
					// For example, 10:30 to 10:05 gives 1500 seconds, which is 25 minutes, so the
					// label stays; 10:30 to 10:15 gives 15 minutes and is blanked. lastTime then
					// moves to this message.
					long seconds = (WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getLastTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(message.time).getTime()) / 1000;
					long minutes = seconds / 60;
					WeShopMessageHistroyListView.setLastTime(this.view, message.time);
					if (minutes < 20) {
						message.time = "";
					}
				} catch (ParseException e) {
					// An unparsable time keeps its label and leaves lastTime unmoved, and the
					// message is still added.
					e.printStackTrace();
				}
				
				WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getPageResult(this.view).items.get(i));
			}
			
			//控制何时有读取更多按钮
			if (WeShopMessageHistroyListView.getPageResult(this.view).timeInfo.pageCount > WeShopMessageHistroyListView.getPage(this.view)) {
				ChatMessage message = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(this.view).add(0, message);
			}
			
			if (WeShopMessageHistroyListView.getPage(this.view) > 1) {
				this.view.adapter = (ChatMessageAdapter) WeShopMessageHistroyListView.getListView(this.view).getAdapter();
				this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
				this.view.adapter.notifyDataSetChanged();
				// Selects the index equal to the number of prepended messages, close to where the
				// previous top row has moved.
				WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getPageResult(this.view).items.size());
			} else {
				this.view.adapter = new ChatMessageAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
				WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
				// Selecting getCount() jumps to the newest message at the bottom.
				WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
			}
		}

		// These steps also run for an empty page, so loading always ends here. lastTime takes the
		// server's value, replacing the value used in the loop.
		WeShopMessageHistroyListView.setLoading(this.view, false);
		WeShopMessageHistroyListView.setPageCount(this.view,WeShopMessageHistroyListView.getPageResult(this.view).timeInfo.pageCount);
		WeShopMessageHistroyListView.setLastTime(this.view, WeShopMessageHistroyListView.getPageResult(this.view).timeInfo.lastTime);
	}
}
