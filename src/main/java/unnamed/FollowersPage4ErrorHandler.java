/*
 * Posted by FollowersPage4Loader after a failed or thrown load; it only dismisses the loading
 * dialog.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage4ErrorHandler implements Runnable {
  private FollowersPage4Loader loader;

  FollowersPage4ErrorHandler(FollowersPage4Loader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
  }
}
