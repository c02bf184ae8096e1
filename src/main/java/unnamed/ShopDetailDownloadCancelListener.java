package unnamed;

import android.content.DialogInterface;

/**
 * Declines a download from a shop page: the dialog closes.
 */
public final class ShopDetailDownloadCancelListener implements DialogInterface.OnClickListener {
	public ShopDetailDownloadCancelListener(ShopDetailDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
