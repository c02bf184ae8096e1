package unnamed;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that posts the address-error message to the view's handler.
 *
 * <p>Posts a sub-runnable ({@link ShowAddressErrorMessageRunnable}) that
 * shows the actual message.
 *
 * @see ShowAddressErrorMessageRunnable  displays the actual message
 */
final class ShowAddressErrorRunnable implements Runnable {

    /**
     * Package-visible so ShowAddressErrorMessageRunnable can reach the view through
     * parent.listener.
     */
    final LoadCityListRunnable parent;

    /**
     * @param parent the parent {@link LoadCityListRunnable}
     */
    ShowAddressErrorRunnable(LoadCityListRunnable parent) {
        this.parent = parent;
    }

    /**
     * This already runs on the handler yet posts again, so the message appears one handler turn
     * later, after anything queued ahead of it.
     */
    @Override
    public final void run() {
        // Delegate to the message runnable for actual display.
        WeShopReceiverAddressAddView.getHandler(parent.listener.view).post(
                new ShowAddressErrorMessageRunnable(this));
    }
}
