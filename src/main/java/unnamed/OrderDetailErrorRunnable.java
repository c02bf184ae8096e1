/*
 * Reports a failed order-detail load: posted to the page's handler by OrderDetailLoadTask, it
 * passes the caught exception's message and the host activity to showError.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

final class OrderDetailErrorRunnable
        implements Runnable {
    private OrderDetailLoadTask task;
    private Exception exception;

    OrderDetailErrorRunnable(OrderDetailLoadTask ordersubmittask, Exception exception)
    {
        task = ordersubmittask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showError(task.page, WeShopOrderDetailPage.getHostActivity(task.page), exception.getMessage());
    }
}
