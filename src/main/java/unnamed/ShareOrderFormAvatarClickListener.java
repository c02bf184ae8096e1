package unnamed;

import android.view.View;

/**
 * A friend's avatar in the activity feed: opens the friend's page.
 */
final class ShareOrderFormAvatarClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	ShareOrderFormAvatarClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = item.user.action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
