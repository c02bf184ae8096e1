/*
 * Closes the loading dialog and shows the server's message as a short toast when the approval call
 * reports no success.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.WeShopCommentListView;

final class ReportFailure implements Runnable {
	ReportFailure(ReportTask task, ActionDialogInfo info) {
		this.task = task;
		this.result  = info;
	}

	public final void run() {
		WeShopCommentListView.getLoadingDialog(task.click.adapter.listView).dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(task.click.adapter.listView.getContext(),
               result.message, 0)
           .show();
	}

	private ReportTask task;
	private ActionDialogInfo result;
}
