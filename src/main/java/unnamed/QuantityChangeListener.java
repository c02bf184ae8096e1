/*
 * Receives each new number from the quantity range and records it as the submit view's working buy
 * count, flagging a change and warning when the number exceeds stock.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.WeShopOrderSubmitView;
import com.shemi.xiaoqingren.zch.R;

final class QuantityChangeListener implements OnNumChangeListener {
    private QuantityDialogClickListener quantityDialogListener;

    QuantityChangeListener(QuantityDialogClickListener quantityDialogClickListener) {
        quantityDialogListener = quantityDialogClickListener;
    }

    @Override
    public final void onNumChange(int i) {
        // The flag is set here but never cleared here. Going back to the old count after a change
        // therefore leaves it set until a price result clears it.
        if (i != WeShopOrderSubmitView.getBuyCount(quantityDialogListener.submitView)) {
            WeShopOrderSubmitView.setCountChanged(quantityDialogListener.submitView, true);
        }
        WeShopOrderSubmitView.setBuyCount(quantityDialogListener.submitView, i);
        // An over-stock count is still stored; the toast is the only reaction.
        if (i > WeShopOrderSubmitView.getGoodsInfo(quantityDialogListener.submitView).stock) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(quantityDialogListener.submitView), WeShopOrderSubmitView.getActivity(quantityDialogListener.submitView).getString(R.string.notenough), Toast.LENGTH_SHORT).show();
        }
    }
}
