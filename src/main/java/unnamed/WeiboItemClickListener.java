package unnamed;

import android.view.View;

/**
 * A tap on a post of a person's detail page opens the post (its action).
 */
final class WeiboItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter personAdapter;
	private WeiboItem item;

	WeiboItemClickListener(PersonDetailAdapter adapter, WeiboItem item) {
		this.personAdapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.action != null) {
			ActionHandler.handle(personAdapter.activity, item.action, null);
		}
	}
}
