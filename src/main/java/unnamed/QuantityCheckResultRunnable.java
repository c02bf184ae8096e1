/*
 * Runs on the view's handler with the price result fetched for a changed quantity. On success it
 * stores the result, the discount and the freight. When the quantity flag is set, it also
 * recomputes the total, updates the total and count labels, and commits the working count into the
 * goods info. On failure it only shows the result's message, leaving the flag and the stored
 * amounts unchanged.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class QuantityCheckResultRunnable implements Runnable {
    private QuantityCheckRunnable checkTask;
    private PriceCalcResult priceResult;

    QuantityCheckResultRunnable(QuantityCheckRunnable quantityCheckRunnable, PriceCalcResult priceCalcResult) {
        this.checkTask = quantityCheckRunnable;
        this.priceResult = priceCalcResult;
    }

    @Override
    public final void run() {
        // A successful result must carry a discount object; only its amount and text are checked
        // for null.
        if (this.priceResult.result.success) {
            WeShopOrderSubmitView.applyPriceResult(checkTask.confirmListener.quantityDialogListener.submitView, priceResult);
            // A missing, empty or zero-count discount sets the discount to 0 rather than keeping
            // the old one.
            if (priceResult.discount.count <= 0 || priceResult.discount.amount == null || priceResult.discount.amount.text == null || priceResult.discount.amount.text.equals("")) {
                WeShopOrderSubmitView.setDiscount(checkTask.confirmListener.quantityDialogListener.submitView, 0d);
            } else {
                WeShopOrderSubmitView.setDiscount(checkTask.confirmListener.quantityDialogListener.submitView, Double.parseDouble(this.priceResult.discount.amount.text));
            }
            // A missing freight amount stores 0 freight.
            if (priceResult.freight == null || priceResult.freight.amount == null || priceResult.freight.amount.text.equals("")) {
                WeShopOrderSubmitView.setFreight(checkTask.confirmListener.quantityDialogListener.submitView, 0.0d);
            } else {
                WeShopOrderSubmitView.setFreight(checkTask.confirmListener.quantityDialogListener.submitView, Double.parseDouble(priceResult.freight.amount.text));
            }
            // Clearing the flag first means a later confirm with the same count starts no new
            // check.
            if (WeShopOrderSubmitView.isCountChanged(checkTask.confirmListener.quantityDialogListener.submitView)) {
                WeShopOrderSubmitView.setCountChanged(checkTask.confirmListener.quantityDialogListener.submitView, false);
                // The total is price times the working count, minus the discount, plus freight.
                // For example, price 12.5, count 4, discount 5 and freight 6 give 51, shown as the
                // prefix plus 51.00.
                WeShopOrderSubmitView.setTotalAmount(checkTask.confirmListener.quantityDialogListener.submitView, (Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(checkTask.confirmListener.quantityDialogListener.submitView).price.text) * ((double) WeShopOrderSubmitView.getBuyCount(checkTask.confirmListener.quantityDialogListener.submitView))) - WeShopOrderSubmitView.getDiscount(checkTask.confirmListener.quantityDialogListener.submitView) + WeShopOrderSubmitView.getFreight(checkTask.confirmListener.quantityDialogListener.submitView));
                WeShopOrderSubmitView.getTotalText(checkTask.confirmListener.quantityDialogListener.submitView).setText(WeShopOrderSubmitView.getPricePrefix(checkTask.confirmListener.quantityDialogListener.submitView) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotalAmount(checkTask.confirmListener.quantityDialogListener.submitView))}));
                // Only here does the confirmed quantity reach goodsInfo.buyCount, which the
                // freight check and order submission read.
                WeShopOrderSubmitView.getGoodsInfo(checkTask.confirmListener.quantityDialogListener.submitView).buyCount = WeShopOrderSubmitView.getBuyCount(checkTask.confirmListener.quantityDialogListener.submitView);
                WeShopOrderSubmitView.getCountText(checkTask.confirmListener.quantityDialogListener.submitView).setText("" + WeShopOrderSubmitView.getBuyCount(checkTask.confirmListener.quantityDialogListener.submitView));
            }
        } else {
            WeShopOrderSubmitView.showMessage(checkTask.confirmListener.quantityDialogListener.submitView, WeShopOrderSubmitView.getActivity(checkTask.confirmListener.quantityDialogListener.submitView), priceResult.result.message);
        }
    }
}
