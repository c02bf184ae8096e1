package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a user name change.
 */
final class ChangeUsernameMessageRunnable implements Runnable {
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameMessageRunnable(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
