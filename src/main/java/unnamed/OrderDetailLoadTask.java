/*
 * Fetches the order detail for the host activity's orderId through ImageUtils.requestOrderDetail
 * and stores it on the page. When status.success is true, it calls onOrderLoaded on the running
 * thread; otherwise it posts OrderDetailSuccessRunnable to the page handler to show
 * status.message. Any exception is printed and posted as OrderDetailErrorRunnable.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
        implements Runnable {
    /**
     * Read by the runnables this task posts, so they can show errors on this same page.
     */
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try
        {
            // 执行请求函数
            WeShopOrderDetailPage.setOrderDetail(page, ImageUtils.requestOrderDetail(WeShopOrderDetailPage.getHostActivity(page),
                    WeShopOrderDetailPage.getHostActivity(page).pageParams.orderId));
            // 判断返回成功失败
            if(!WeShopOrderDetailPage.getOrderDetail(page).
                    status.success)
            {
                // 失败执行区,回到UI线程显示错误信息
                WeShopOrderDetailPage.getHandler(page).post(new OrderDetailSuccessRunnable(this));
            }
            else
            {
                // 成功执行区,执行page方法
                page.onOrderLoaded();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorRunnable(this, exception));
        }
    }
}
