/*
 * Launches BaseActivity carrying a fresh ActionItem whose only field set is its type; the answer
 * returns to the cart's activity through onActivityResult.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderCartView;

/**
 * Opens the receiver list (action 210), where the order's receiver is chosen (request 60234).
 */
final class CheckoutRunnable implements Runnable {
	private CheckoutClickListener listener;

	CheckoutRunnable(CheckoutClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 210;
		intent.putExtra("ActionItem", actionItem);
		WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent, 60234);
		// Dismissed only after the launch call, so the progress dialog stays up while the intent
		// is sent.
		WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
	}
}
