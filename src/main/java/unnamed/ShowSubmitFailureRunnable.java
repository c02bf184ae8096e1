package unnamed;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that displays the server error message after a failed
 * address submission.
 *
 * <p>Posts the error message from the {@link PageResult} to the
 * address-add view so the user can see why the address was rejected.
 *
 * @see AddressSubmitRunnable  creates and posts this when the submission fails
 */
final class ShowSubmitFailureRunnable implements Runnable {

    /**
     * The update path yields a PageResult, the add path a RequestResult, hence a separate
     * runnable from ShowSubmitErrorRunnable.
     */
    private AddressSubmitRunnable parent;
    private PageResult result;

    /**
     * @param parent the parent {@link AddressSubmitRunnable}
     * @param result the failed page result containing the error message
     */
    ShowSubmitFailureRunnable(AddressSubmitRunnable parent, PageResult result) {
        this.parent = parent;
        this.result = result;
    }

    /**
     * Runs on the view's handler and shows the server's text from the update request.
     */
    @Override
    public final void run() {
        // Display the server's error message to the user.
        WeShopReceiverAddressAddView.showMessage(
                parent.listener.view,
                WeShopReceiverAddressAddView.getActivity(parent.listener.view),
                result.status.message);
    }
}
