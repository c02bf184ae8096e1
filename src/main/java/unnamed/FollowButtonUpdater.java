/*
 * Runs on the refresh handler after FollowStatusLoader has stored fresh shop info, and redraws the
 * follow button and follower count from that info. When following, the button shows the
 * shopremovefollow string and the follow icon plays the view's animation set. Otherwise it shows
 * the following string with "TA" appended.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowButtonUpdater implements Runnable {
  private FollowStatusLoader loader;

  FollowButtonUpdater(FollowStatusLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    if (WeShopPersonalCenterView.getShopInfo(this.loader.listener.view).following) {
      TextView followText = WeShopPersonalCenterView.getFollowText(this.loader.listener.view);
      Resources resources2 = WeShopPersonalCenterView.getActivity(this.loader.listener.view).getResources();
      followText.setText(resources2.getString(R.string.shopremovefollow));
      WeShopPersonalCenterView.getFollowIcon(this.loader.listener.view).startAnimation(WeShopPersonalCenterView.getAnimationSet(this.loader.listener.view));
    } else {
      WeShopPersonalCenterView.getFollowText(this.loader.listener.view).setText(WeShopPersonalCenterView.getActivity(this.loader.listener.view).getResources().getString(R.string.following) + "TA");
    }
    TextView fansText = WeShopPersonalCenterView.getFansCount(this.loader.listener.view);
    Resources resources1 = WeShopPersonalCenterView.getActivity(this.loader.listener.view).getResources();
    // The count is appended after a space, so a followerCount of 12 reads as the followers string,
    // a space and 12.
    String text = resources1.getString(R.string.followers) + " " + WeShopPersonalCenterView.getShopInfo(this.loader.listener.view).followerCount;
    fansText.setText(text);
  }
}
