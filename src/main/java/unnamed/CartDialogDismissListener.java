package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the dialog that tells why the cart could not be loaded.
 */
final class CartDialogDismissListener implements DialogInterface.OnClickListener {
	private CartCheckoutTask task;

	CartDialogDismissListener(CartCheckoutTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
