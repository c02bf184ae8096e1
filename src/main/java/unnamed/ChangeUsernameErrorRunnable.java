/*
 * Run with the exception from a user name change, its text goes to ImageUtils.log with a fixed
 * prefix, then ActionHandler.showError receives a string resource message.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;

/**
 * A user name change that could not reach the server.
 */
final class ChangeUsernameErrorRunnable implements Runnable {
	private ChangeUsernameTask task;
	private Exception error;

	ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ImageUtils.log("change user name failed: " + error);
		// The activity is reached through two owner links, so both must be set when this runs.
		ActionHandler.showError(task.owner.owner.activity, task.owner.owner.activity.getString(R.string.errorstring6), null);
	}
}
