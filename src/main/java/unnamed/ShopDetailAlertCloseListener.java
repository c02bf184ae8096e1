/*
 * Any button of the dialog only dismisses that dialog; nothing else is read or changed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a shop page's script alert.
 */
public final class ShopDetailAlertCloseListener implements DialogInterface.OnClickListener {
	public ShopDetailAlertCloseListener(ShopDetailChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
