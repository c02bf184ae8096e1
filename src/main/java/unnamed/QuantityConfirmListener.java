/*
 * OK button of the quantity dialog. It closes the dialog and starts a background price check only
 * when the count changed and a receiver is set.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class QuantityConfirmListener implements View.OnClickListener {
    final QuantityDialogClickListener quantityDialogListener;

    QuantityConfirmListener(QuantityDialogClickListener quantityDialogClickListener) {
        quantityDialogListener = quantityDialogClickListener;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(quantityDialogListener.submitView).dismiss();
        // With no receiver id above 0, nothing is recalculated and countChanged stays set for the
        // next confirm.
        if (WeShopOrderSubmitView.isCountChanged(quantityDialogListener.submitView) && WeShopOrderSubmitView.getReceiverId(quantityDialogListener.submitView) != 0 && WeShopOrderSubmitView.getReceiverId(quantityDialogListener.submitView) > 0) {
            new Thread(new QuantityCheckRunnable(this)).start();
        }
    }
}
