/*
 * Dismisses the dialog and does nothing else; each of the three constructors takes an owner but
 * keeps none.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Leaves a web page's download undone.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	CancelDownloadListener(DownloadConfirmListener owner) {
	}

	CancelDownloadListener(ModuleDownloadListener owner) {
	}

	CancelDownloadListener(DownloadPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
