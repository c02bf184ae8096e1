/*
 * Closes the long-press delete's confirm dialog without deleting; the long-click listener argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancels a long-press delete. */
final class DeleteCancelClickListener implements DialogInterface.OnClickListener {
	DeleteCancelClickListener(DeleteLongClickListener longClickListener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
