/*
 * Loads the user's avatar into the avatar view of a WeShopUserInfoView when run, reading the
 * activity, user info and avatar view through the view's static accessors on each call.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {
	private WeShopUserInfoView userInfoView;

	public AvatarLoadTask(WeShopUserInfoView view) {
		userInfoView = view;
	}

	@Override
	public final void run() {
		// The avatar URL is requested at 70dp by 70dp converted to pixels, and the same size is
		// passed again as the display size; no placeholder image is given, hence the null.
		WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.displayImage(WeShopUserInfoView.getActivity(this.userInfoView),
				ImageUtils.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl,
						AppUtils.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), AppUtils.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)),
						WeShopUserInfoView.getAvatarView(this.userInfoView), null,
						AppUtils.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F),
						AppUtils.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
	}
}
