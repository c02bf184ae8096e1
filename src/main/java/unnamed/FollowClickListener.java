package unnamed;

import android.view.View;

/**
 * A followed user's button: follows (first action 263) or unfollows (264) the user on a new
 * thread.
 */
final class FollowClickListener implements View.OnClickListener {
	final ContentListAdapter adapter;
	final GridEntry item;
	final ViewHolderFavorite holder;

	FollowClickListener(ContentListAdapter adapter, GridEntry item, ViewHolderFavorite holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	public final void onClick(View v) {
		if (item.actions.size() > 0) {
			new Thread(new FavFollowRequestTask(this)).start();
		}
	}
}
