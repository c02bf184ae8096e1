package unnamed;

import android.content.DialogInterface;

/**
 * The file list's delete prompt, cancelled: the file stays.
 */
final class FileDeleteCancelListener implements DialogInterface.OnClickListener {
	FileDeleteCancelListener(FileItemClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
