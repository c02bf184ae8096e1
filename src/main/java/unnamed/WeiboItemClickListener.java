package unnamed;

import android.view.View;

/**
 * A tap on a full list's row opens its entry's action; a tap on a post of a person's detail page
 * opens the post (its action).
 */
final class WeiboItemClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private GridEntry entry;
	private PersonDetailAdapter personAdapter;
	private WeiboItem item;

	WeiboItemClickListener(WeiboListAdapter adapter, GridEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	WeiboItemClickListener(PersonDetailAdapter adapter, WeiboItem item) {
		this.personAdapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (entry != null) {
			ActionHandler.handle(adapter.activity, entry.action, null);
		} else if (item.action != null) {
			ActionHandler.handle(personAdapter.activity, item.action, null);
		}
	}
}
