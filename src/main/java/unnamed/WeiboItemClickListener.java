package unnamed;

import android.view.View;

/**
 * A tap on a full list's row opens its entry's action.
 */
final class WeiboItemClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private GridEntry entry;

	WeiboItemClickListener(WeiboListAdapter adapter, GridEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View v) {
		ActionHandler.handle(adapter.activity, entry.action, null);
	}
}
