/*
 * Prepares the comment input for a reply to one comment: it highlights and focuses the input,
 * fills in an '@name:' prefix, opens the keyboard and records the reply target ids that
 * CommentPostTask sends.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	ReplyClickListener(CommentAdapter listadapter, CommentItem commentItem, int pos) {
		adapter = listadapter;
		comment = commentItem;
		position = pos;
	}

	public final void onClick(View v) {
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(
				R.drawable.bg_focus_border_edittext);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(adapter.listView, (new StringBuilder("@")).append(
				comment.userName).append(":").toString());
		WeShopCommentListView.getCommentInput(adapter.listView).setText(
				WeShopCommentListView.getReplyPrefix(adapter.listView));
		// Puts the cursor right after the prefix: for the name 'Ann' the prefix '@Ann:' has 5
		// characters, so the selection is 2 + 3 = 5.
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(
				2 + comment.userName.length());
		InputMethodManager inputManager = (InputMethodManager) WeShopCommentListView
				.getCommentInput(adapter.listView).getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
		// The ids are read from the adapter's list at the stored position when clicked, not from
		// the captured comment.
		WeShopCommentListView.setReplyUserId(adapter.listView, 
				((CommentItem) adapter.comments.get(position)).userId);

		WeShopCommentListView.setReplyCommentId(adapter.listView, 
				((CommentItem) adapter.comments.get(position)).commentId);
	}

	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;
}
