/*
 * Click listener that only asks the submit view to show its coupon dialog through
 * WeShopOrderSubmitView.showCouponDialog.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;

    public SubmitViewClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.showCouponDialog(submitView);
    }
}
