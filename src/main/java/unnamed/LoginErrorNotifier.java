/*
 * Runs after a login request throws. It logs the exception, then shows the generic error string
 * with no status, through the activity reached via the task's click listener.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;

/**
 * A login that could not reach the server.
 */
final class LoginErrorNotifier implements Runnable {
	private LoginRunnable task;
	private Exception error;

	LoginErrorNotifier(LoginRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ImageUtils.log("login failed: " + error);
		ActionHandler.showError(task.clickListener.loginView.activity, task.clickListener.loginView.activity.getString(R.string.errorstring6), null);
	}
}
