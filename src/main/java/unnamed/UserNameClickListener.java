package unnamed;

import android.view.View;

/**
 * Opens the page of a post's author (their action), from the post's avatar or name or the
 * forwarded post's name.
 */
final class UserNameClickListener implements View.OnClickListener {
	private DetailBinder owner;
	private Comment item;

	UserNameClickListener(DetailBinder owner, Comment item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.user.action != null) {
			ActionHandler.handle(owner.activity, item.user.action, null);
		}
	}
}
