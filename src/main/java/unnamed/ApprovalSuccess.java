/*
 * Shows the delete call's result message over the comment list; ApprovalTask posts it to the view
 * handler when that call reports no success.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class ApprovalSuccess implements Runnable {
	ApprovalSuccess(ApprovalTask task, ActionDialogInfo result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopCommentListView.showMessage(task.row.adapter.listView,
				task.row.adapter.activity, result.message);
	}

	private ApprovalTask task;
	private ActionDialogInfo result;
}
