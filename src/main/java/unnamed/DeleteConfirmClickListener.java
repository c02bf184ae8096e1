package unnamed;

import android.content.DialogInterface;

/**
 * Confirms a long-press delete: the entry is deleted on the server on a new thread.
 */
final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
	final DeleteLongClickListener longClickListener;

	DeleteConfirmClickListener(DeleteLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new DeleteHolder(this)).start();
	}
}
