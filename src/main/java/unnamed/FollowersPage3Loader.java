/*
 * Loads the current comment page of 20 entries on a background thread, with kid=3 added to the
 * request URL. It then posts FollowersPage3Updater on success, or FollowersPage3ErrorHandler
 * otherwise, through the refresh handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class FollowersPage3Loader implements Runnable {
  final WeShopPersonalCenterView view;

  public FollowersPage3Loader(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      String str = WeShopPersonalCenterView.getRequestParams(this.view).url + "&kid=3";
      // The page number is the view's comment page counter, which FollowersPage3Updater overwrites
      // with the index the server returns.
      PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.view), str, WeShopPersonalCenterView.getCommentPage(this.view), 20);
      if (response.status.success)
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage3Updater(this, response));
      else
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage3ErrorHandler(this));
      return;
    } catch (Exception e) {
      // The loading dialog is dismissed after an exception or a reply without success.
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage3ErrorHandler(this));
      e.printStackTrace();
    }
  }
}
