package unnamed;

import android.view.View;

/**
 * A tap on a content list's row opens its entry's action.
 */
final class EntryClickListener implements View.OnClickListener {
	private ContentListAdapter adapter;
	private GridEntry entry;

	EntryClickListener(ContentListAdapter adapter, GridEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View v) {
		ActionHandler.handle(adapter.activity, entry.action, null);
	}
}
