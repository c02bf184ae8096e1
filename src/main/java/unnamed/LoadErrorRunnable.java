/*
 * Shows a failed order load's exception message through the order view; OrderLoadTask posts it to
 * the view's handler after clearing the loading flag.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMyOrderView;

final class LoadErrorRunnable implements Runnable {
    private Exception error;
    private OrderLoadTask loader;

    LoadErrorRunnable(OrderLoadTask orderLoadTask, Exception exception) {
        this.loader = orderLoadTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), this.error.getMessage());
    }
}
