/*
 * Sends an unfollow request to the shop's unfollow link on a background thread; a successful reply
 * posts UnfollowResultUpdater to the refresh handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class UnfollowRequestTask2 implements Runnable {
  final WeShopPersonalCenterView view;

  public UnfollowRequestTask2(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      FollowResponse response = ImageUtils.requestUnfollow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getShopInfo(this.view).unfollowLink.url);
      // A reply without success, or an exception, leaves the shop info and the screen untouched.
      if (response.status.success) {
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new UnfollowResultUpdater(this, response));
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
