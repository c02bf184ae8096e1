/*
 * Applies a successful unfollow on the UI thread. It clears the following flag, lowers the
 * follower count by one, resets the button to the following string with "TA" appended and keeps
 * any follow link the server returned.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class UnfollowResultUpdater implements Runnable {
  private UnfollowRequestTask2 owner;

  private FollowResponse result;

  UnfollowResultUpdater(UnfollowRequestTask2 owner, FollowResponse result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getShopInfo(this.owner.view).following = false;
    TextView fansText = WeShopPersonalCenterView.getFansCount(this.owner.view);
    Resources resources1 = WeShopPersonalCenterView.getActivity(this.owner.view).getResources();
    // The pre-decrement stores and shows the new value, so 13 becomes 12 in both places.
    String text = resources1.getString(R.string.followers) + " " + --WeShopPersonalCenterView.getShopInfo(this.owner.view).followerCount;
    fansText.setText(text);
    TextView followText = WeShopPersonalCenterView.getFollowText(this.owner.view);
    Resources resources2 = WeShopPersonalCenterView.getActivity(this.owner.view).getResources();
    followText.setText(resources2.getString(R.string.following) + "TA");
    // Without a followAction in the reply, the old follow link is kept.
    if (this.result.followAction != null)
      WeShopPersonalCenterView.getShopInfo(this.owner.view).followLink = this.result.followAction;
  }
}
