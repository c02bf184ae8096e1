/*
 * Applies a successful follow on the UI thread. It marks the shop as followed, raises the follower
 * count by one, switches the button text to shopremovefollow and keeps the unfollow link the
 * server returned.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowResultUpdater implements Runnable {
  private FollowRequestTask2 owner;

  private FollowResponse result;

  FollowResultUpdater(FollowRequestTask2 owner, FollowResponse result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getShopInfo(this.owner.view).following = true;
    TextView fansText = WeShopPersonalCenterView.getFansCount(this.owner.view);
    Resources resources = WeShopPersonalCenterView.getActivity(this.owner.view).getResources();
    // The pre-increment stores and shows the new value, so 12 becomes 13 in both the shop info and
    // the label.
    String text = resources.getString(R.string.followers) + " " + ++WeShopPersonalCenterView.getShopInfo(this.owner.view).followerCount;
    fansText.setText(text);
    TextView followText = WeShopPersonalCenterView.getFollowText(this.owner.view);
    Resources resources2 = WeShopPersonalCenterView.getActivity(this.owner.view).getResources();
    followText.setText(resources2.getString(R.string.shopremovefollow));
    // Without an unfollowAction in the reply, the previous unfollow link stays in place.
    if (this.result.unfollowAction != null)
      WeShopPersonalCenterView.getShopInfo(this.owner.view).unfollowLink = this.result.unfollowAction;
  }
}
