/*
 * Sends a follow request to the shop's follow link on a background thread and, on success, posts
 * FollowResultUpdater to the refresh handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class FollowRequestTask2 implements Runnable {
  final WeShopPersonalCenterView view;

  public FollowRequestTask2(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      FollowResponse response = ImageUtils.requestFollow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getShopInfo(this.view).followLink.url);
      // A reply without success, or any exception, leaves the follow state and the screen
      // unchanged.
      if (response.status.success)
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowResultUpdater(this, response));
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
