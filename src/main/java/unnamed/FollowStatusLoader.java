/*
 * Reloads page 1 of 20 entries from the request URL off the UI thread, stores its items and user
 * info on the view, then posts FollowButtonUpdater.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowStatusLoader implements Runnable {
  final ActivityResultListener3 listener;

  FollowStatusLoader(ActivityResultListener3 listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      PageResponse response = ImageUtils.fetchFollowers(WeShopPersonalCenterView.getActivity(this.listener.view), WeShopPersonalCenterView.getRequestParams(this.listener.view).url, 1, 20);
      if (response.status.success) {
        WeShopPersonalCenterView.setShareItems(this.listener.view, response.items);
        WeShopPersonalCenterView.setShopInfo(this.listener.view, response.userInfo);
        // Posted after both setters, so the updater reads the new shop info; a failed reply or an
        // exception posts nothing.
        WeShopPersonalCenterView.getRefreshHandler(this.listener.view).post(new FollowButtonUpdater(this));
      }
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
