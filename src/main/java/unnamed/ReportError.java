/*
 * Closes the loading dialog after ReportTask fails with an exception; no message is shown.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class ReportError implements Runnable {
	ReportError(ReportTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopCommentListView.getLoadingDialog(task.click.adapter.listView).dismiss();
	}

	private ReportTask task;
}
