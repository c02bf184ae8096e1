package unnamed;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that displays the server error message after a failed
 * address-add submission.
 *
 * <p>Posts the error message from the {@link RequestResult} to the
 * address-add view so the user can see why the address was rejected.
 *
 * @see AddressSubmitRunnable  creates and posts this when the call fails
 */
final class ShowSubmitErrorRunnable implements Runnable {

    /**
     * The add path yields a RequestResult, whose message sits under status.
     */
    private AddressSubmitRunnable parent;
    private RequestResult response;

    /**
     * @param parent   the parent {@link AddressSubmitRunnable}
     * @param response the failed request result containing the error message
     */
    ShowSubmitErrorRunnable(AddressSubmitRunnable parent, RequestResult response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * Runs on the view's handler and shows the server's text from the add request.
     */
    @Override
    public final void run() {
        // Display the server's error message to the user.
        WeShopReceiverAddressAddView.showMessage(
                parent.listener.view,
                WeShopReceiverAddressAddView.getActivity(parent.listener.view),
                response.status.message);
    }
}
