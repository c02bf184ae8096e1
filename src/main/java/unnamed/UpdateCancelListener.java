/*
 * The button only dismisses the offer dialog; nothing is recorded or started.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Not now" on the update offer.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogRunnable updateDialogRunnable) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
