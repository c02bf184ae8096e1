package unnamed;

import android.content.DialogInterface;

/**
 * "OK" on the about dialog: only closes it.
 */
final class AboutOkListener implements DialogInterface.OnClickListener {
	AboutOkListener(AboutClickListener aboutClickListener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
