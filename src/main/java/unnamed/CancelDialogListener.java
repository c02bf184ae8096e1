package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of an order action's confirm dialog: closes it and runs nothing.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(ConfirmActionClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
