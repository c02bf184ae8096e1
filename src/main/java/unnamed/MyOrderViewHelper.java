/*
 * Wraps an order view so that showOrders passes the given MyOrder straight to the view's showOrder
 * method.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMyOrderView;

public class MyOrderViewHelper {
    public final WeShopMyOrderView view;

    // constructor
    public MyOrderViewHelper(WeShopMyOrderView weShopMyOrderView) {
        this.view = weShopMyOrderView;
    }

    // show orders
    public void showOrders(MyOrder order) {
        this.view.showOrder(order);
    }
}
