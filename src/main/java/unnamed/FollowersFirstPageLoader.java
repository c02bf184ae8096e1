/*
 * Loads the current shop page of 20 entries from the request URL on a background thread and hands
 * the reply to the UI thread through the refresh handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class FollowersFirstPageLoader implements Runnable {
  final WeShopPersonalCenterView view;

  public FollowersFirstPageLoader(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      // Unlike FollowersPage2Loader to FollowersPage4Loader, no kid parameter is appended; the
      // page number comes from the view's shop page counter.
      PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getRequestParams(this.view).url, WeShopPersonalCenterView.getShopPage(this.view), 20);
      // An exception or a reply without success posts the error handler.
      if (response.status.success) {
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersFirstPageUpdater(this, response));
        return;
      }
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersFirstPageErrorHandler(this));
    } catch (Exception e) {
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersFirstPageErrorHandler(this));
      e.printStackTrace();
    }
  }
}
