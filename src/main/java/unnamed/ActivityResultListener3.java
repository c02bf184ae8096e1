/*
 * Reloads follow state on a background thread after a matching activity result.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class ActivityResultListener3 implements ActivityResultListener {
  final WeShopPersonalCenterView view;

  public ActivityResultListener3(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Needs request code 60234 and the following flag; resetting the flag to false first makes a
    // second such result do nothing until the flag is set again.
    if ((requestCode == 60234) && (WeShopPersonalCenterView.isFollowing(this.view))) {
      WeShopPersonalCenterView.setFollowing(this.view, false);
      new Thread(new FollowStatusLoader(this)).start();
    }
  }
}
