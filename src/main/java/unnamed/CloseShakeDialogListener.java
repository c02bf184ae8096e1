package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake screen's "nothing found" prompt.
 */
public final class CloseShakeDialogListener implements DialogInterface.OnClickListener {
	public CloseShakeDialogListener(ShowMessageDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
