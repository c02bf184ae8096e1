/*
 * Negative button of the request error dialog: it finishes the activity that hosts the ActionView
 * whose request failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.ActionView;

final class CloseClickListener2 implements android.content.DialogInterface.OnClickListener
{
	private ErrorDialogRunnable2 owner;

	CloseClickListener2(ErrorDialogRunnable2 owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		ActionView.getActivity(owner.owner.actionView).finish();
	}
}
