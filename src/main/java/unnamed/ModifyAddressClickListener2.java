package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopReceiverAddressDetailView;

/**
 * Click listener in WeShopReceiverAddressDetailView that marks the
 * address as the default one.
 *
 * <p>Starts the server-side update on a background thread via
 * {@link UpdateAddressRunnable}, which sets {@code isDefault = true}.
 *
 * @see UpdateAddressRunnable  performs the actual update
 */
public final class ModifyAddressClickListener2 implements View.OnClickListener {

    /**
     * Package-visible so UpdateAddressRunnable and its error runnable can reach the view.
     */
    final WeShopReceiverAddressDetailView view;

    public ModifyAddressClickListener2(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    /**
     * The dialog is shown before the thread starts. UpdateAddressRunnable dismisses it on every
     * path.
     */
    @Override
    public final void onClick(View v) {
        // Show a loading dialog while the update request is processed.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();

        // Update the address on a background thread (forced as default).
        new Thread(new UpdateAddressRunnable(this)).start();
    }
}
