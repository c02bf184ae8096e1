/*
 * Runs on the UI thread after ActionRequestTask fails. It shows an alert with the exception
 * message, a retry button that restarts the request and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

final class ErrorDialogRunnable2 implements Runnable
{
	private Exception exception;

	final ActionRequestTask owner;

	ErrorDialogRunnable2(ActionRequestTask owner, Exception exception)
	{
		super();
		this.owner = owner;
		this.exception = exception;
	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(owner.actionView)).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry, new RetryClickListener2(this))
					.setNegativeButton(R.string.close, new CloseClickListener2(this))
					.show();
			// The view is marked done once the dialog is up, and any failure while building the
			// dialog is swallowed.
			ActionView.setDone(owner.actionView, true);
		}
		catch (Exception exception)
		{
			// ignore
		}
	}
}
