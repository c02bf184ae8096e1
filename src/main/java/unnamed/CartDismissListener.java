/*
 * Closes the dialog it is attached to on click; the cart view given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopCartView;

public final class CartDismissListener implements DialogInterface.OnClickListener {
	public CartDismissListener(WeShopCartView cartView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
