/*
 * Logs the failed check with its exception, then shows the errorstring6 message through
 * ActionHandler on the option list's owner activity.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;

/**
 * An update check that could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ImageUtils.log("update check failed: " + error);
		ActionHandler.showError(task.parent.adapter.owner, task.parent.adapter.owner.getString(R.string.errorstring6), null);
	}
}
