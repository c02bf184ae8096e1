/*
 * Posted by FollowersPage2Loader after a failed or thrown load; it only dismisses the loading
 * dialog.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage2ErrorHandler implements Runnable {
  private FollowersPage2Loader loader;

  FollowersPage2ErrorHandler(FollowersPage2Loader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
  }
}
