/*
 * Background task started when a changed quantity is confirmed. It asks ImageUtils.calcPrice for
 * prices using the working buy count, the current receiver id and the goods' item key and sku. It
 * then posts the result to the view's handler so that QuantityCheckResultRunnable applies it
 * there.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class QuantityCheckRunnable implements Runnable {
    final QuantityConfirmListener confirmListener;

    QuantityCheckRunnable(QuantityConfirmListener quantityConfirmListener) {
        this.confirmListener = quantityConfirmListener;
    }

    @Override
    public final void run() {
        try {
            PriceCalcResult calcPrice = ImageUtils.calcPrice(WeShopOrderSubmitView.getActivity(confirmListener.quantityDialogListener.submitView), WeShopOrderSubmitView.getGoodsInfo(confirmListener.quantityDialogListener.submitView).itemKey, WeShopOrderSubmitView.getBuyCount(confirmListener.quantityDialogListener.submitView), WeShopOrderSubmitView.getReceiverId(confirmListener.quantityDialogListener.submitView), WeShopOrderSubmitView.getGoodsInfo(confirmListener.quantityDialogListener.submitView).skuId);
            WeShopOrderSubmitView.getHandler(confirmListener.quantityDialogListener.submitView).post(new QuantityCheckResultRunnable(this, calcPrice));
        } catch (Exception e) {
            // On any exception nothing is posted, so the view keeps its previous amounts and
            // countChanged stays set.
            e.printStackTrace();
        }
    }
}
