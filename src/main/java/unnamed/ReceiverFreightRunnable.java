/*
 * Background task started when a receiver with a new area code is chosen. It recalculates prices
 * for the committed goods buy count, not the dialog's working count, using the new receiver id. It
 * then posts the result to the view's handler for ReceiverFreightResultRunnable.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class ReceiverFreightRunnable implements Runnable {
    final ReceiverResultListener receiverResultListener;

    ReceiverFreightRunnable(ReceiverResultListener receiverResultListener) {
        this.receiverResultListener = receiverResultListener;
    }

    @Override
    public final void run() {
        try {
            PriceCalcResult calcPrice = ImageUtils.calcPrice(WeShopOrderSubmitView.getActivity(receiverResultListener.submitView), WeShopOrderSubmitView.getGoodsInfo(receiverResultListener.submitView).itemKey, WeShopOrderSubmitView.getGoodsInfo(receiverResultListener.submitView).buyCount, WeShopOrderSubmitView.getReceiverId(receiverResultListener.submitView), WeShopOrderSubmitView.getGoodsInfo(receiverResultListener.submitView).skuId);
            WeShopOrderSubmitView.getHandler(receiverResultListener.submitView).post(new ReceiverFreightResultRunnable(this, calcPrice));
        } catch (Exception e) {
            // A failed call posts nothing, so the stored freight and discount stay as they were.
            e.printStackTrace();
        }
    }
}
