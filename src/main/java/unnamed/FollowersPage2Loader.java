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
      // kid=2 is joined with '&', so the base URL must already carry a query string.
      String str = WeShopPersonalCenterView.getRequestParams(this.view).url + "&kid=2";
      PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.view), str, WeShopPersonalCenterView.getLikePage(this.view), 20);
      if (response.status.success) {
        // In this tab the like-page counters and last-page flag are set here on the loader's
        // thread, before the UI update is posted. The updater reads the page index written here.
        WeShopPersonalCenterView.setLikePage(this.view, response.page.pageIndex);
        WeShopPersonalCenterView.setLikePageCount(this.view, response.page.pageCount);
        // The list is marked as the last page only when the index equals the page count exactly.
        if (WeShopPersonalCenterView.getLikePage(this.view) == WeShopPersonalCenterView.getLikePageCount(this.view)) {
          WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
        } else
          WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
        WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage2Updater(this, response));
      }
      return;
    } catch (Exception e) {
      // The loading dialog is dismissed after an exception.
      WeShopPersonalCenterView.getRefreshHandler(this.view).post(new FollowersPage2ErrorHandler(this));
      e.printStackTrace();
    }
  }
}
