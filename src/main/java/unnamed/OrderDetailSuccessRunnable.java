/*
 * Shows the server's failure message: posted by OrderDetailLoadTask when status.success is false,
 * it passes the stored detail's status.message to showError.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

final class OrderDetailSuccessRunnable
        implements Runnable {
    private OrderDetailLoadTask task;

    OrderDetailSuccessRunnable(OrderDetailLoadTask ordersubmittask) {
        this.task = ordersubmittask;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showError(task.page, WeShopOrderDetailPage.getHostActivity(task.page), WeShopOrderDetailPage.getOrderDetail(task.
                page).
                status.message);
    }
}
