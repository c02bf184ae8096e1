package unnamed;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that displays the server error message when the city list
 * request fails.
 *
 * <p>Posts the error message from the {@link CityListResult} to the
 * address-add view so the user can see why the city list could not be loaded.
 *
 * @see LoadCityListRunnable  creates and posts this when the call fails
 */
final class PostCityListRunnable implements Runnable {

    /**
     * Kept only to reach the listener's view for the message.
     */
    private LoadCityListRunnable parent;
    private CityListResult result;

    /**
     * @param parent the parent {@link LoadCityListRunnable}
     * @param result the failed city list result containing the error message
     */
    PostCityListRunnable(LoadCityListRunnable parent, CityListResult result) {
        this.parent = parent;
        this.result = result;
    }

    /**
     * Runs on the view's handler. The text is the server's status message as received, unlike the
     * empty-list path, which uses a local string.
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
