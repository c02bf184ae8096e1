package unnamed;

import android.content.DialogInterface;

/**
 * Close in a page script's alert: the alert closes.
 */
final class ContentMenuCloseListenerAlias implements DialogInterface.OnClickListener {
	ContentMenuCloseListenerAlias(ContentChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
