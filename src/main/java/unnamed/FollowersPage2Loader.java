/*
 * Loads the current like page of 20 entries on a background thread, with kid=2 added to the
 * request URL. A successful reply leads to two posts on the refresh handler, in order. The first
 * is an inline runnable that updates the like counters and the last-page flag; the second is
 * FollowersPage2Updater. A failure or an exception posts FollowersPage2ErrorHandler instead.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class FollowersPage2Loader implements Runnable {
  final WeShopPersonalCenterView view;

  public FollowersPage2Loader(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      String str = WeShopPersonalCenterView.getRequestParams(this.view).url + "&kid=2";
      // The reply is final so that the inline runnable below can capture it.
      final PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.view), str, WeShopPersonalCenterView.getLikePage(this.view), 20);
      if (response.status.success) {
        // In this tab the like-page counters and last-page flag are set on the UI thread,
        // posted before the UI update. The updater reads the page index written here.
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new Runnable() {
          @Override
          public void run() {
            WeShopPersonalCenterView v = FollowersPage2Loader.this.view;
            WeShopPersonalCenterView.setLikePage(v, response.page.pageIndex);
            WeShopPersonalCenterView.setLikePageCount(v, response.page.pageCount);
            // For example, pageIndex 4 with pageCount 4 marks the last page, and 3 of 4 clears the
            // flag.
            if (WeShopPersonalCenterView.getLikePage(v) == WeShopPersonalCenterView.getLikePageCount(v)) {
              WeShopPersonalCenterView.getListView(v).isLastPage = true;
            } else
              WeShopPersonalCenterView.getListView(v).isLastPage = false;
          }
        });
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage2Updater(this, response));
      } else {
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage2ErrorHandler(this));
      }
      return;
    } catch (Exception e) {
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage2ErrorHandler(this));
      e.printStackTrace();
    }
  }
}
