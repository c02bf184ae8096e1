package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * Runnable that updates the user-info view with profile data on the UI thread.
 *
 * <p>Sets the profile on the view and shows or hides the shop card layout
 * depending on whether the profile has shop information. If it has,
 * the shop card is populated and made visible.
 *
 * @see UserInfoLoadRunnable  creates and posts this when profile data is fetched
 */
final class UserInfoUpdateRunnable implements Runnable {

    /**
     * The parent is kept only to reach the listener's view.
     */
    private UserInfoLoadRunnable parent;
    private UserInfoResult info;

    /**
     * @param parent the parent {@link UserInfoLoadRunnable}
     * @param info   the user profile result containing display data
     */
    UserInfoUpdateRunnable(UserInfoLoadRunnable parent, UserInfoResult info) {
        this.parent = parent;
        this.info = info;
    }

    /**
     * The profile is stored first, even when null. A null profile therefore clears the stored one
     * and hides the shop card.
     */
    @Override
    public final void run() {
        // Set the user profile on the view so the UI reflects current data.
        WeShopUserInfoView.setProfile(parent.listener.view, info.profile);

        // Determine whether to show the shop card — only if the profile has a shop.
        if (WeShopUserInfoView.getProfile(parent.listener.view) != null
                && WeShopUserInfoView.getProfile(parent.listener.view).shop != null) {
            // Show the shop layout and populate it with shop data.
            WeShopUserInfoView.getShopLayout(parent.listener.view).setVisibility(View.VISIBLE);
            // The shop and its name are passed separately; the shop's presence was just checked,
            // so its name can be read.
            parent.listener.view.showShopCard(
                    WeShopUserInfoView.getProfile(parent.listener.view).shop,
                    WeShopUserInfoView.getProfile(parent.listener.view).shop.name);
        } else {
            // Hide the shop layout — the profile has no shop.
            WeShopUserInfoView.getShopLayout(parent.listener.view).setVisibility(View.GONE);
        }
    }
}
