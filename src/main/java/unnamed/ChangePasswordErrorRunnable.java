/*
 * Run with the exception that stopped a password change, it passes the exception's text to
 * ImageUtils.log, then hands ActionHandler.showError a fixed string resource.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;

/**
 * A password change that could not reach the server.
 */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ImageUtils.log("change password failed: " + error);
		// Both owner links above the task must still be set when this runs.
		ActionHandler.showError(task.owner.owner.activity, task.owner.owner.activity.getString(R.string.errorstring6), null);
	}
}
