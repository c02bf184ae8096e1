/*
 * Run on the UI thread, it pops the given text as a long Toast over the activity two owner links
 * above the task.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordMessageRunnable implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordMessageRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
