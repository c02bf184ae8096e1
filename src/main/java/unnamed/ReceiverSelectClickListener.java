/*
 * Handles a tap on the receiver row while the loading dialog is up. When the order has no address,
 * it opens the address screen in first-address mode. Otherwise it loads the existing receiver info
 * on a background thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class ReceiverSelectClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public ReceiverSelectClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getLoadingDialog(submitView).show();
        if (!WeShopOrderSubmitView.getOrderInfo(submitView).hasAddress) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(submitView).startActivityForResult(intent, 60234);
            // Dismissed right away here; on the other path ReceiverInfoLoadRunnable dismisses it
            // when done.
            WeShopOrderSubmitView.getLoadingDialog(submitView).dismiss();
            return;
        }
        new Thread(new ReceiverInfoLoadRunnable(this)).start();
    }
}
