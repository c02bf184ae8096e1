/*
 * Starts an order submit from the cart only when a receiver is set: it shows the progress dialog
 * and posts a CartSubmitRunnable to the view's handler, and otherwise shows a prompt asking for a
 * shipping address.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderCartView;

public final class CartSubmitListener implements View.OnClickListener {
    /**
     * Package-visible because OrderSubmitTask reaches the cart view through its CartSubmitRunnable
     * as task.submitListener.cartView.
     */
    final WeShopOrderCartView cartView;

    public CartSubmitListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null) {
            WeShopOrderCartView.getProgressDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitRunnable(this));
        } else {
            WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
        }
    }
}
