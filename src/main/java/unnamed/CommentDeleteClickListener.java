package unnamed;

import android.view.View;

/** Deletes a comment of the goods page (the user's own) on a new thread (ItemAnimOwner). */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter2 adapter;
	final CommentItem item;
	final int position;

	CommentDeleteClickListener(CommentAdapter2 adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		new Thread(new ItemAnimOwner(this)).start();
	}
}
