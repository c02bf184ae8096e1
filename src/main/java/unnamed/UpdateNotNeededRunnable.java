/*
 * Shows an alert on the option list's owner activity, titled with the update string and carrying
 * the status message. Its ensure button has no listener, so a tap just closes it.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

/**
 * No newer version: shows the server's message.
 */
final class UpdateNotNeededRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateNotNeededRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		new AlertDialog.Builder(task.parent.adapter.owner).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware)
				.setMessage(response.info.message).setPositiveButton(R.string.ensure, null).show();
	}
}
