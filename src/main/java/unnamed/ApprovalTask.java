package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

/**
 * Background call for the approve action on a row's comment. Posts the UI follow-up through the
 * view handler.
 */
final class ApprovalTask implements Runnable {
	ApprovalTask(DeleteClickListener deleteListener) {
		row = deleteListener;
	}

	public final void run() {
		try {
			ActionDialogInfo result = ImageUtils.approveComment(row.adapter.activity, row.comment.commentId);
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

	final DeleteClickListener row;
}
