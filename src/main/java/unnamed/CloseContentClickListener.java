package unnamed;

import android.content.DialogInterface;

/**
 * Close in an article's load error dialog: only the dialog closes.
 */
final class CloseContentClickListener implements DialogInterface.OnClickListener {
	CloseContentClickListener(ErrorDialogTask2 owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
