/*
 * Shows the status message of the view's current order result; OrderLoadTask posts it when that
 * result's status is not successful.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMyOrderView;

final class LoadSuccessRunnable implements Runnable {
    private OrderLoadTask loader;

    LoadSuccessRunnable(OrderLoadTask orderLoadTask) {
        this.loader = orderLoadTask;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), WeShopMyOrderView.getOrderResult(this.loader.orderView).status.message);
    }
}
