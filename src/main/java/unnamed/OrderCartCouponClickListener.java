/*
 * Opens the coupon dialog for one cart item's shop: on click, it passes the adapter's cart view,
 * the item's shopId, and that shop's shipping options and coupons looked up by shopId to
 * showCouponDialog.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartCouponClickListener implements View.OnClickListener {
	private OrderCartAdapter adapter;
	private OrderCartItem item;

    OrderCartCouponClickListener(OrderCartAdapter adapter, OrderCartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderCartView.showCouponDialog(adapter.cartView, this.item.shopId,(List)adapter.cartView.shippingOptions.get(this.item.shopId), (ArrayList) adapter.cartView.coupons.get(this.item.shopId));
	}
}
