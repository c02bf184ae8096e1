/*
 * Opens the quantity dialog for the goods being ordered. The first click builds the dialog once,
 * stores it on the submit view, and wires its range control, stock label and OK/Cancel buttons to
 * listeners that share this object's submit view. Later clicks just show the stored dialog again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valrador.client2783702.component.MyRange;
import com.valrador.client2783702.view.WeShopOrderSubmitView;
import com.shemi.xiaoqingren.zch.R;

public final class QuantityDialogClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public QuantityDialogClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view) {
        // Resets the working count to the committed buy count on every open, so
        // QuantityChangeListener compares new values against it.
        WeShopOrderSubmitView.setBuyCount(submitView, WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount);
        if (WeShopOrderSubmitView.getCountDialog(submitView) == null) {
            WeShopOrderSubmitView.setCountDialog(submitView, new Dialog(WeShopOrderSubmitView.getActivity(submitView)));
            // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            WeShopOrderSubmitView.getCountDialog(submitView).requestWindowFeature(1);
            WeShopOrderSubmitView.getCountDialog(submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(submitView).setContentView(R.layout.update_shop_num);
            WeShopOrderSubmitView.getCountDialog(submitView).show();
            ((TextView) WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.storecount)).setText("" + WeShopOrderSubmitView.getGoodsInfo(submitView).stock);
            new MyRange(WeShopOrderSubmitView.getActivity(submitView));
            MyRange myRange = (MyRange) WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.range);
            myRange.setCount(WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount);
            // The range starts at the committed count, and its maximum is set to the stock read at
            // first open. Later opens refresh neither the count, the maximum nor the stock label.
            myRange.setMax(WeShopOrderSubmitView.getGoodsInfo(submitView).stock);
            myRange.setOnChange(new QuantityChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.ensure).setOnClickListener(new QuantityConfirmListener(this));
            WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.cancel).setOnClickListener(new QuantityCancelListener(this));
            return;
        }
        WeShopOrderSubmitView.getCountDialog(submitView).show();
    }
}
