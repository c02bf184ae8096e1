package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

/**
 * Loads the cart, then applies it and updates the totals. On a failed status, shows the message in
 * a dialog with a close button.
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
				(new AlertDialog.Builder(WeShopCartView.getActivity(view))).setIcon(
						R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
						result.status.message).setNeutralButton(
						R.string.close,new CartDialogDismissListener(this)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private WeShopCartView view;
}
