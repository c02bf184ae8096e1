package unnamed;

import android.view.View;

/**
 * A comment's avatar (and, as CommentNameListener, its author's name): opens its author's page.
 */
class CommentAvatarListener implements View.OnClickListener {
	private CommentListAdapter2 adapter;
	private Comment item;

	CommentAvatarListener(CommentListAdapter2 adapter, Comment item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.user.action != null) {
			ActionHandler.handle(adapter.activity, item.user.action, null);
		}
	}
}
