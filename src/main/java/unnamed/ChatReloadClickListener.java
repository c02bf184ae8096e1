/*
 * Handles a click on the placeholder row. It shows the row's loading indicator, marks the history
 * view as loading so getView keeps this row, and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopMessageHistroyListView;

final class ChatReloadClickListener implements View.OnClickListener {
	private ChatMessageAdapter adapter;

	ChatReloadClickListener(ChatMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.startLoading(this.adapter.view);
		new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.view)).start();
	}
}
