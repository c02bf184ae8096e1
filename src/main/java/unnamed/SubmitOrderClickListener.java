/*
 * Submit button: it starts order submission on a background thread only once a receiver is set on
 * the order, and otherwise shows a fixed prompt.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public SubmitOrderClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopOrderSubmitView.getOrderInfo(submitView).receiver != null) {
            // SubmitOrderRunnable dismisses the loading dialog shown here.
            WeShopOrderSubmitView.getLoadingDialog(submitView).show();
            new Thread(new SubmitOrderRunnable(this)).start();
        } else {
            WeShopOrderSubmitView.showMessage(submitView, WeShopOrderSubmitView.getActivity(submitView), "请填写收货地址！");
        }
    }
}
