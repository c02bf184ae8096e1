/*
 * Closes the loading dialog, counts the approval on the comment, redraws that row's counter and
 * toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCommentListView;

final class ReportSuccess implements Runnable {

	ReportSuccess(ReportTask task, ActionDialogInfo info) {
		this.task = task;
		this.result  = info;
	}

	public final void run() {
		WeShopCommentListView.getLoadingDialog(task.click.adapter.listView).dismiss();
        // The count is raised locally by one and the text rebuilt in the adapter's format, e.g. a
        // count of 3 becomes the label followed by 4.
        task.click.comment.approvalCount++;
        task.click.holder.approvalCount.setText(task.click.adapter.activity
                .getResources().getString(R.string.approval)
            + " " + task.click.comment.approvalCount);
        Toast.makeText(task.click.adapter.listView.getContext(),
                result.message, 0)
            .show();
	}

	private ReportTask task;
	private ActionDialogInfo result;
}
