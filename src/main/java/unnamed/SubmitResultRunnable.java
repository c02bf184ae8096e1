/*
 * Shows the status message of a failed order submit through the cart view; OrderSubmitTask posts
 * it to the cart view's handler when the parsed result's status is not successful.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderCartView;

final class SubmitResultRunnable implements Runnable {
    private OrderSubmitResult result;
    private OrderSubmitTask submitTask;

    SubmitResultRunnable(OrderSubmitTask orderSubmitTask, OrderSubmitResult submitResult) {
        this.submitTask = orderSubmitTask;
        this.result = submitResult;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.submitTask.task.submitListener.cartView, WeShopOrderCartView.getActivity(this.submitTask.task.submitListener.cartView), this.result.status.message);
    }
}
