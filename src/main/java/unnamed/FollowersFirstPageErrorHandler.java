/*
 * Posted by FollowersFirstPageLoader after a failed or thrown load; it only dismisses the loading
 * dialog and leaves the list as it was.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersFirstPageErrorHandler implements Runnable {
  private FollowersFirstPageLoader loader;

  FollowersFirstPageErrorHandler(FollowersFirstPageLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
  }
}
