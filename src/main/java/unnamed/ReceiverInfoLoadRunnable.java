/*
 * Background task behind the receiver picker. It fetches the user's receiver info, then opens
 * BaseActivity for a result with that info and an ActionItem of type 210. It closes the loading
 * dialog either way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderSubmitView;

final class ReceiverInfoLoadRunnable implements Runnable {
    private ReceiverSelectClickListener receiverClickListener;

    ReceiverInfoLoadRunnable(ReceiverSelectClickListener receiverSelectClickListener) {
        this.receiverClickListener = receiverSelectClickListener;
    }

    @Override
    public final void run() {
        try {
            AddressResponse fetchDefaultReceiver = ImageUtils.loadReceiverInfo((Context) WeShopOrderSubmitView.getActivity(receiverClickListener.submitView));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(receiverClickListener.submitView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", fetchDefaultReceiver);
            intent.putExtra("ActionItem", actionItem);
            // Request code 60234 is the one ReceiverResultListener accepts, so the picked receiver
            // comes back through it.
            WeShopOrderSubmitView.getActivity(receiverClickListener.submitView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(receiverClickListener.submitView).dismiss();
        } catch (Exception e) {
            // On failure no screen opens, and dismissing here keeps the loading dialog shown by
            // ReceiverSelectClickListener from staying up.
            e.printStackTrace();
            WeShopOrderSubmitView.getLoadingDialog(receiverClickListener.submitView).dismiss();
        }
    }
}
