/*
 * On click, hands the cart info's action to ActionHandler.handle with the cart view's activity and
 * a null third argument; the cart info is read at click time.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderCartView;

public final class CartPayClickListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

    public CartPayClickListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handle(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).action, null);
    }
}
