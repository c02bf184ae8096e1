package unnamed;

import android.view.View;

/**
 * A friend's comment: its picture opens what was commented on.
 */
final class CommentDynamicImageClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	CommentDynamicImageClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = item.comment.target;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
