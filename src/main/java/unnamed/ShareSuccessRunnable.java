/*
 * Posted after a share response that did not report success. It shows the info message from the
 * share result stored on the activity.
 */
package unnamed;

import com.valrador.client2783702.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareRequestTask task;
	ShareSuccessRunnable(ShareRequestTask shareRequestTask) {
		task = shareRequestTask;
	}

	public final void run() {
		ShareActivity.showMessage(task.parent.activity, task.parent.activity, ShareActivity.getShareResult(task.parent.activity).info.message);
	}
}
