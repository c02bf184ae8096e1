/*
 * Posted by FollowersPage3Loader after a failed or thrown load; it only dismisses the loading
 * dialog.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage3ErrorHandler implements Runnable {
  private FollowersPage3Loader loader;

  FollowersPage3ErrorHandler(FollowersPage3Loader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
  }
}
