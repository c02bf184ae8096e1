/*
 * Posted to the view's handler when order submission fails; it shows the submit result's status
 * message on that thread rather than on the background one.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class SubmitErrorRunnable implements Runnable {
    private OrderSubmitResult result;
    private SubmitOrderRunnable runner;

    SubmitErrorRunnable(SubmitOrderRunnable submitOrderRunnable, OrderSubmitResult orderSubmitResult) {
        runner = submitOrderRunnable;
        result = orderSubmitResult;
    }

    @Override
    public final void run() {
        WeShopOrderSubmitView.showMessage(runner.submitClickListener.submitView,
                WeShopOrderSubmitView.getActivity(runner.submitClickListener.submitView), result.status.message);

    }
}
