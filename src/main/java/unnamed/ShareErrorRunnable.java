/*
 * Posted to the share activity's handler when ShareRequestTask throws; it shows the caught
 * exception's message through ShareActivity.showMessage.
 */
package unnamed;

import com.valrador.client2783702.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareRequestTask task;
	private Exception error;

	ShareErrorRunnable(ShareRequestTask shareRequestTask, Exception exception) {
		task = shareRequestTask;
		error = exception;
	}

	public final void run() {
		ShareActivity.showMessage(task.parent.activity, task.parent.activity, error.getMessage());
	}
}
