/*
 * Dismisses the download prompt without starting the download; the owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Leaves a web page's download undone.
 */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	DownloadCancelClickListener(android.webkit.DownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
