package unnamed;

import android.view.View;

/**
 * A tap in a friend's feed row (the friend's avatar, a product's picture, the row's details):
 * opens the action of that part; none opens nothing.
 */
class FriendActionClickListener implements View.OnClickListener {
	private final FriendDynamicAdapter adapter;
	private final ActionItem action;

	FriendActionClickListener(FriendDynamicAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
