/*
 * The client argument is not kept; whichever button is pressed, the dialog that fired it is
 * dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a web page's alert.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
	CloseDialogListener(FileChooserChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
