package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

/**
 * Background call that deletes a row's comment (the delete button, once confirmed). Posts the UI
 * follow-up through the view handler: the row fades out, or the refusal shows.
 */
final class ApprovalTask implements Runnable {
	ApprovalTask(CommentRowDeleteListener deleteListener) {
		row = deleteListener;
	}

	public final void run() {
		try {
			ActionDialogInfo result = ShopApi.deleteComment(row.adapter.activity, row.comment.commentId);
			if (!result.success)
				WeShopCommentListView.getHandler(row.adapter.listView).post(
						new ApprovalSuccess(this, result));
			else
				WeShopCommentListView.getHandler(row.adapter.listView).post(
						new ApprovalFadeOut(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final CommentRowDeleteListener row;
}
