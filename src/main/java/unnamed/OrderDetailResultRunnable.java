/*
 * Reloads the order detail when the result code is 60235 by starting the page's load task on
 * another new thread; any other code does nothing.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

final class OrderDetailResultRunnable
        implements Runnable {
    private OrderDetailResultListener listener;
    private int resultCode;

    OrderDetailResultRunnable(OrderDetailResultListener resultlistener, int i) {
        this.listener = resultlistener;
        this.resultCode = i;
    }

    @Override
    public final void run() {
        if(resultCode==60235)
        {
            new Thread(WeShopOrderDetailPage.getLoadTask(listener.page)).start();
        }
    }
}
