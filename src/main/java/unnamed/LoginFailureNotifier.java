package unnamed;

import com.shemi.xiaoqingren.zch.R;

/**
 * A refused login: shows the server's message, or the wrong name or password prompt when it sent
 * none.
 */
final class LoginFailureNotifier implements Runnable {
	private LoginRunnable task;
	private UserNameEditResponse response;

	LoginFailureNotifier(LoginRunnable task, UserNameEditResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		String message = response.result.message;
		if (message == null || message.equals("")) {
			message = task.clickListener.loginView.activity.getString(R.string.loginfailed);
		}
		ActionHandler.showError(task.clickListener.loginView.activity, message, response.result);
	}
}
