/*
 * Applies a successful shop page on the UI thread. It records the page index and count, sets the
 * list's last-page flag, dismisses the loading dialog and stores the page data. A page above 1 is
 * appended to the accumulated shop items and the adapter's rows are rebuilt. Page 1 either
 * refreshes the existing adapter or installs a new ProductListAdapter. Finally the list or the
 * empty layout is shown, depending on the item count.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersFirstPageUpdater implements Runnable {
  private FollowersFirstPageLoader loader;

  private PageResponse result;

  FollowersFirstPageUpdater(FollowersFirstPageLoader loader, PageResponse result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.setShopPage(this.loader.view, this.result.page.pageIndex);
    WeShopPersonalCenterView.setShopPageCount(this.loader.view, this.result.page.pageCount);
    // The values just set are read back: page 3 of 3 marks the last page, and page 2 of 3 does
    // not.
    if (WeShopPersonalCenterView.getShopPage(this.loader.view) == WeShopPersonalCenterView.getShopPageCount(this.loader.view))
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
    WeShopPersonalCenterView.setShopPageData(this.loader.view, this.result);
    if (WeShopPersonalCenterView.getShopPage(this.loader.view) > 1) {
      WeShopPersonalCenterView.getShopItems(this.loader.view).addAll(this.result.shopItems);
      // Rows are rebuilt from the whole accumulated list, not just this page, so the adapter
      // receives a complete replacement.
      WeShopPersonalCenterView.setShopRows(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, WeShopPersonalCenterView.getShopItems(this.loader.view)));
      WeShopPersonalCenterView.getShopAdapter(this.loader.view).items = WeShopPersonalCenterView.getShopRows(this.loader.view);
      WeShopPersonalCenterView.getShopAdapter(this.loader.view).notifyDataSetChanged();
    } else {
      // Any page index of 1 or below replaces the stored items with this reply's list instead of
      // appending to them.
      WeShopPersonalCenterView.setShopItems(this.loader.view, this.result.shopItems);
      // A refresh with an existing adapter clears the refreshing flag and hands it the rebuilt
      // rows; otherwise a new adapter is built over them.
      if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getShopAdapter(this.loader.view) != null)) {
        WeShopPersonalCenterView.clearRefreshing(this.loader.view, false);
        WeShopPersonalCenterView.setShopRows(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, this.result.shopItems));
        WeShopPersonalCenterView.getShopAdapter(this.loader.view).items = WeShopPersonalCenterView.getShopRows(this.loader.view);
        WeShopPersonalCenterView.getShopAdapter(this.loader.view).notifyDataSetChanged();
      } else {
        WeShopPersonalCenterView.setShopRows(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, this.result.shopItems));
        WeShopPersonalCenterView.setShopAdapter(this.loader.view, new ProductListAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getShopRows(this.loader.view)));
        // The new adapter replaces whatever adapter the list view had before.
        WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getShopAdapter(this.loader.view));
      }
    }
    // Checks the stored items, so after an appended page the count includes all earlier pages.
    if (WeShopPersonalCenterView.getShopItems(this.loader.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
