/*
 * Shows, when run, an alert dialog carrying the exception's message, with a retry button handled
 * by RetryClickListener and a close button handled by CloseAppListener; both get this runnable so
 * they can reach the owning StartupMonitor.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

final class ErrorDialogRunnable implements Runnable {
	private Exception error;
	final StartupMonitor owner;

	ErrorDialogRunnable(StartupMonitor startupmonitor,
			Exception exception) {
		owner = startupmonitor;
		error = exception;
	}

	public final void run() {
		(new AlertDialog.Builder(owner.activity))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(
						R.string.retry,
						new RetryClickListener(this))
				.setNegativeButton(R.string.closeapp,
						new CloseAppListener(this)).show();
	}
}
