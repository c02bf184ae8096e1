/*
 * Retry button of the request error dialog: it shows the progress dialog again and runs the
 * ActionView's retry task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.ActionView;

final class RetryClickListener2 implements android.content.DialogInterface.OnClickListener
{
	private ErrorDialogRunnable2 owner;

	RetryClickListener2(ErrorDialogRunnable2 owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		ActionView.getProgressDialog(owner.owner.actionView).show();
		new Thread(ActionView.getRetryTask(owner.owner.actionView)).start();
	}
}
