package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopReceiverAddressDetailView;

/**
 * Runnable that updates an existing receiver address on the server.
 *
 * <p>Marks the address as the default delivery address
 * ({@code isDefault = true}) and then delegates to
 * {@link AppUtils#updateAddress} for the actual call.
 *
 * <p>On success the activity result is set and the activity is finished.
 * On failure an error dialog is displayed.
 *
 * @see AppUtils#updateAddress                    sends the update request
 * @see ModifyAddressClickListener2               triggers this update flow
 */
final class UpdateAddressRunnable implements Runnable {

    /**
     * Package-visible so ShowUpdateErrorRunnable can reach the view.
     */
    final ModifyAddressClickListener2 listener;

    UpdateAddressRunnable(ModifyAddressClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * isDefault is set before the try on the view's own ReceiverInfo, so it stays true even when
     * the update fails or throws.
     */
    @Override
    public final void run() {
        // Force the address to be the default delivery address.
        WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;

        try {
            // Send the updated receiver info to the server.
            final PageResult result =
                    AppUtils.updateAddress(
                            WeShopReceiverAddressDetailView.getActivity(listener.view),
                            WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));

            // PageResult keeps its success flag in its status, as the add path's RequestResult does.
            if (!result.status.success) {
                // The server rejected the update — display the error.
                WeShopReceiverAddressDetailView.getHandler(listener.view).post(
                        new ShowUpdateErrorRunnable(this, result));
            } else {
                // Success — set the result and close the activity.
                Intent intent = new Intent();

                // Result code 10003 comes with an empty intent; unlike the add path, no
                // ReceiverInfo is returned to the caller.
                WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
            }

            // Hide the loading dialog.
            WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception ex) {
            // The dialog is dismissed here too; the error is logged and a short message is shown.
            WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
            WeShopReceiverAddressDetailView.getHandler(listener.view).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WeShopReceiverAddressDetailView.getActivity(listener.view),
                            R.string.errorstring6, Toast.LENGTH_SHORT).show();
                }
            });
            ex.printStackTrace();
        }
    }
}
