/*
 * Receives the result of the receiver screens and applies the picked receiver to the submit view.
 * Only request 60234 with result 10002 or 10003 is handled, and a missing ReceiverInfo extra is
 * ignored. Otherwise the receiver rows are shown and filled in and the id is stored. A freight
 * recalculation runs only when the area code differs from the stored one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener {
    final WeShopOrderSubmitView submitView;

    public ReceiverResultListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            // The intent must be non-null whenever these codes match.
            ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderSubmitView.getReceiverLayout(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverEmptyView(submitView).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(submitView).setText(receiverInfo.receiverName);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setText(receiverInfo.address);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setText(receiverInfo.mobile);
                WeShopOrderSubmitView.setReceiverId(submitView, (long) receiverInfo.receiverId);
                // the order now has a receiver: submitting checks for one
                WeShopOrderSubmitView.getOrderInfo(submitView).receiver = receiverInfo;
                // The stored area code must be non-null. It is updated before the thread starts,
                // so picking another receiver with the same code starts no second request.
                if (!WeShopOrderSubmitView.getAreaCode(submitView).equals(receiverInfo.areaCode)) {
                    WeShopOrderSubmitView.setAreaCode(submitView, receiverInfo.areaCode);
                    new Thread(new ReceiverFreightRunnable(this)).start();
                }
            }
        }
    }
}
