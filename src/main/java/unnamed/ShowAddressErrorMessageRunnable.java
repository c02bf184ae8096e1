package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that shows the address-error message.
 *
 * <p>Displays the localised address error message to the user.
 *
 * @see ShowAddressErrorRunnable  posts this to the view's handler
 */
final class ShowAddressErrorMessageRunnable implements Runnable {

    /**
     * Reached through two parent hops: this parent, its LoadCityListRunnable, then the listener's
     * view.
     */
    private ShowAddressErrorRunnable parent;

    /**
     * @param parent the parent {@link ShowAddressErrorRunnable}
     */
    ShowAddressErrorMessageRunnable(ShowAddressErrorRunnable parent) {
        this.parent = parent;
    }

    /**
     * The text comes from the R.string.addresserror resource, not from the server.
     */
    @Override
    public final void run() {
        // Display the localised address error message.
        WeShopReceiverAddressAddView.showMessage(
                parent.parent.listener.view,
                WeShopReceiverAddressAddView.getActivity(parent.parent.listener.view),
                parent.parent.listener.view.getResources().getString(R.string.addresserror));
    }
}
