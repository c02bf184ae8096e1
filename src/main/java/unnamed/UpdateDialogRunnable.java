/*
 * Runs on the UI thread to show the update dialog with the prepared message. The positive button
 * goes to UpdateDownloadListener and the negative button to UpdateCancelListener. Each listener
 * receives this runnable, through which the package-visible url and parent fields are reachable.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.OptionListActivity;

final class UpdateDialogRunnable implements Runnable
{
	private String message;
	final String url;
	final UpdateCheckTask parent;

	UpdateDialogRunnable(UpdateCheckTask updateCheckTask, String text, String downloadUrl)
	{
		this.parent = updateCheckTask;
		this.message = text;
		this.url = downloadUrl;
	}

	public final void run()
	{
		OptionListActivity activity = this.parent.parent.adapter.owner;
		String okText = activity.getString(R.string.ensureupdate);
		String cancelText = activity.getString(R.string.notupdate);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware).setMessage(message).setPositiveButton(okText, new UpdateDownloadListener(this)).setNegativeButton(cancelText, new UpdateCancelListener(this)).show();
	}
}
