package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

/**
 * Loads the cart, then applies it and updates the totals. On a failed status or an error, shows the
 * message in a dialog with a close button.
 */
public final class CartCheckoutTask implements Runnable {
	public CartCheckoutTask(WeShopCartView cartView){
		view=cartView;
	}

	public final void run() {
		try {
			ShopCartInfo result = ImageUtils.fetchShopCartInfo(WeShopCartView.getActivity(view));
			if (result.status.success) {
				WeShopCartView.applyCartData(view,result);
				WeShopCartView.updateTotals(view);
			} else {
				showError(result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showError(WeShopCartView.getActivity(view).getString(R.string.errorstring6));
		}
	}

	/** Shows message in a dialog with a close button, posted to the cart's handler. */
	private void showError(final String message) {
		WeShopCartView.getHandler(view).post(new Runnable() {
			public void run() {
				(new AlertDialog.Builder(WeShopCartView.getActivity(view))).setIcon(
						R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
						message).setNeutralButton(
						R.string.close,new CartDialogDismissListener(CartCheckoutTask.this)).show();
			}
		});
	}

	private WeShopCartView view;
}
