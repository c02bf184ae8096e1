/*
 * Cancel button of the quantity dialog. It hides the shared count dialog without touching
 * countChanged or the working buy count, so both keep whatever the range last reported.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class QuantityCancelListener implements View.OnClickListener {
    private QuantityDialogClickListener quantityDialogListener;

    QuantityCancelListener(QuantityDialogClickListener quantityDialogClickListener) {
        this.quantityDialogListener = quantityDialogClickListener;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(quantityDialogListener.submitView).dismiss();
    }
}
