/*
 * Loads one page of the user's orders for the view's current page index. It sets the loading flag,
 * stores the fetched result on the view, and on success hands over to onOrdersLoaded; a failed
 * status or an exception clears the flag and posts a message to the view's handler.
 */
package unnamed;

import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView orderView;

    public OrderLoadTask(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.setLoading(this.orderView, true);
        try {
            // Passes the logged-in user id, the constant 20 and the page index;
            // LoadSuccessRunnable and OrderListUpdater later read the stored result.
            WeShopMyOrderView.setOrderResult(this.orderView, ImageUtils.fetchMyOrders(WeShopMyOrderView.getActivity(this.orderView), MyApplication.loginUserId, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
            // An unsuccessful status clears the loading flag and posts its message to the handler.
            if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success) {
                WeShopMyOrderView.setLoading(this.orderView, false);
                WeShopMyOrderView.getHandler(this.orderView).post(new LoadSuccessRunnable(this));
                return;
            }
            // This path does not clear the loading flag itself.
            WeShopMyOrderView.onOrdersLoaded(this.orderView);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new LoadErrorRunnable(this, e));
        }
    }
}
