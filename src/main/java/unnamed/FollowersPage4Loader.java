/*
 * Loads the current share page of 20 entries on a background thread, with kid=4 added to the
 * request URL. It hands the reply to FollowersPage4Updater through the refresh handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class FollowersPage4Loader implements Runnable {
  final WeShopPersonalCenterView view;

  public FollowersPage4Loader(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      String str = WeShopPersonalCenterView.getRequestParams(this.view).url + "&kid=4";
      // The page number is the view's share page counter; FollowersPage4Updater later sets it to
      // the index the server reports.
      PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.view), str, WeShopPersonalCenterView.getSharePage(this.view), 20);
      if (response.status.success)
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage4Updater(this, response));
      else
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage4ErrorHandler(this));
      return;
    } catch (Exception e) {
      // The loading dialog is dismissed after an exception. A reply without success posts the error handler too.
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage4ErrorHandler(this));
      e.printStackTrace();
    }
  }
}
