package unnamed;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * Runnable that loads user profile data in the background.
 *
 * <p>Delegates to {@link ImageUtils#loadUserInfo} to retrieve the user's
 * profile information, then posts the update to the UI thread via
 * {@link UserInfoUpdateRunnable} if the fetch was successful.
 *
 * @see ImageUtils#loadUserInfo retrieves the user's profile data
 * @see UserInfoResultListener  starts this runnable
 */
final class UserInfoLoadRunnable implements Runnable {

    /**
     * Package-visible so UserInfoUpdateRunnable can reach the view.
     */
    final UserInfoResultListener listener;

    UserInfoLoadRunnable(UserInfoResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // Fetch the user's profile data from the server.
            UserInfoResult result = ImageUtils.loadUserInfo(WeShopUserInfoView.getActivity(listener.view));

            // On failure nothing is shown, and the view keeps its previous profile.
            if (result.status.success) {
                // Post the profile data to the UI thread for display.
                WeShopUserInfoView.getHandler(listener.view).post(
                        new UserInfoUpdateRunnable(this, result));
            }
        } catch (Exception ex) {
            // An exception is only logged.
            ex.printStackTrace();
        }
    }
}
