/*
 * Merges a loaded page into the order view. It hides the loading footer, appends the page's orders
 * to the view's accumulated list, attaches or refreshes the adapter, and finally clears the
 * loading flag that OrderLoadTask sets at the start of a load.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdater implements Runnable {
    private WeShopMyOrderView orderView;

    public OrderListUpdater(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void run() {
        // The footer is hidden even when the page brought no orders.
        WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0) {
            for (ShopOrder order : (ArrayList<ShopOrder>) WeShopMyOrderView.getOrderResult(this.orderView).orders) {
                WeShopMyOrderView.getOrders(this.orderView).add(order);
            }
            // Later pages reuse the existing adapter; the first page creates it.
            if (WeShopMyOrderView.getPageIndex(this.orderView) > 1) {
                // Pointing the adapter at the accumulated list again ensures it reads that list
                // when notified.
                WeShopMyOrderView.getAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
                WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
            } else {
                // Page 1 builds a fresh adapter and sets it on the list view, so a reset through
                // ActivityResultRefresher shows only the newly loaded page.
                WeShopMyOrderView.setAdapter(this.orderView, new MyOrderAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getAdapterCallback(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
                WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
            }
        }
        // Runs even when the page was empty, so OrderScrollListener can start another load later.
        WeShopMyOrderView.setLoading(this.orderView, false);
    }
}
