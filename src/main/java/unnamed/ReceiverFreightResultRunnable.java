/*
 * Runs on the view's handler with the price result fetched after the receiver's area changed. On
 * success it stores the result and handles discount and freight in turn, for each one the result
 * carries. It records the old and new value through setOldValue and setNewValue around the update
 * and then refreshes the total label. On failure it shows the result's message.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class ReceiverFreightResultRunnable implements Runnable {
    private ReceiverFreightRunnable freightTask;
    private PriceCalcResult freightResult;

    ReceiverFreightResultRunnable(ReceiverFreightRunnable receiverFreightRunnable, PriceCalcResult priceCalcResult) {
        this.freightTask = receiverFreightRunnable;
        this.freightResult = priceCalcResult;
    }

    @Override
    public final void run() {
        // A successful result must carry a discount object; only its amount and text are checked
        // for null.
        if (this.freightResult.result.success) {
            WeShopOrderSubmitView.applyPriceResult(this.freightTask.receiverResultListener.submitView, this.freightResult);
            // Unlike the quantity check, a missing discount keeps the current discount instead of
            // resetting it to 0.
            if (this.freightResult.discount.count > 0 && this.freightResult.discount.amount != null && this.freightResult.discount.amount.text != null && !this.freightResult.discount.amount.text.equals("")) {
                // The old value is read before setDiscount replaces it, so setOldValue receives
                // the previous discount and setNewValue the parsed one.
                WeShopOrderSubmitView.setOldValue(this.freightTask.receiverResultListener.submitView, WeShopOrderSubmitView.getDiscount(this.freightTask.receiverResultListener.submitView));
                WeShopOrderSubmitView.setDiscount(this.freightTask.receiverResultListener.submitView, Double.parseDouble(this.freightResult.discount.amount.text));
                WeShopOrderSubmitView.setNewValue(this.freightTask.receiverResultListener.submitView, WeShopOrderSubmitView.getDiscount(this.freightTask.receiverResultListener.submitView));
                // The label is built from getTotalAmount as stored; no total is computed in this
                // runnable.
                WeShopOrderSubmitView.getTotalText(this.freightTask.receiverResultListener.submitView).setText(WeShopOrderSubmitView.getPricePrefix(this.freightTask.receiverResultListener.submitView) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotalAmount(this.freightTask.receiverResultListener.submitView))}));
            }
            // A missing freight amount likewise keeps the stored freight.
            if (this.freightResult.freight != null && this.freightResult.freight.amount != null && !this.freightResult.freight.amount.text.equals("")) {
                // Same old/new bookkeeping as for the discount. For example, freight 8 replaced by
                // a parsed 12 passes 8 to setOldValue and 12 to setNewValue.
                WeShopOrderSubmitView.setOldValue(this.freightTask.receiverResultListener.submitView, WeShopOrderSubmitView.getFreight(this.freightTask.receiverResultListener.submitView));
                WeShopOrderSubmitView.setFreight(this.freightTask.receiverResultListener.submitView, Double.parseDouble(this.freightResult.freight.amount.text));
                WeShopOrderSubmitView.setNewValue(this.freightTask.receiverResultListener.submitView, WeShopOrderSubmitView.getFreight(this.freightTask.receiverResultListener.submitView));
                WeShopOrderSubmitView.getTotalText(this.freightTask.receiverResultListener.submitView).setText(WeShopOrderSubmitView.getPricePrefix(this.freightTask.receiverResultListener.submitView) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotalAmount(this.freightTask.receiverResultListener.submitView))}));
            }
            // The return keeps the success path from falling through to the error message.
            return;
        }
        WeShopOrderSubmitView.showMessage(this.freightTask.receiverResultListener.submitView, WeShopOrderSubmitView.getActivity(this.freightTask.receiverResultListener.submitView), this.freightResult.result.message);
    }
}
