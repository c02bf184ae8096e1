/*
 * Confirms a quantity chosen on a range control in a dialog. It closes the dialog, commits the
 * range's count as the goods buy count and shows that count in the coupon count label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valrador.client2783702.component.MyRange;
import com.valrador.client2783702.view.WeShopOrderSubmitView;
import com.shemi.xiaoqingren.zch.R;

public final class CouponRangeConfirmListener implements View.OnClickListener {
    private Dialog dialog;
    private MyRange range;
    private WeShopOrderSubmitView submitView;

    public CouponRangeConfirmListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range) {
        this.submitView = submitView;
        this.dialog = dialog;
        this.range = range;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount = range.getCount();
        // The resource string serves as a format pattern, with the count as its only argument.
        WeShopOrderSubmitView.getCouponCountText(submitView).setText(String.format(submitView.getResources().getString(R.string.use_goods_coupon_count), new Object[]{Integer.valueOf(range.getCount())}));
    }
}
