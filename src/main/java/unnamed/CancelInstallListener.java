/*
 * Dismisses the dialog on click; the helper given to the constructor is neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

/** The install prompt's cancel: closes it. */
final class CancelInstallListener implements DialogInterface.OnClickListener {

	CancelInstallListener(InstallDialogHelper helper) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
