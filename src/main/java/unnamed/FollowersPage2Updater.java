/*
 * Applies a successful like page on the UI thread. Each reply item is read as a DynamicItem, and
 * its group's products are flattened into the like item list. buildRowsFor then turns that list
 * into adapter rows. A later page appends; a refresh with an existing adapter clears the list and
 * refills it; any other first load appends and installs a new ProductListAdapter.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage2Updater implements Runnable {
  private FollowersPage2Loader loader;

  private PageResponse result;

  FollowersPage2Updater(FollowersPage2Loader loader, PageResponse result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
    WeShopPersonalCenterView.setLikePageData(this.loader.view, this.result);
    // The page index was already set by the loader. Later pages add every product of each
    // group.
    if (WeShopPersonalCenterView.getLikePage(this.loader.view) > 1) {
      for (int i = 0; i < this.result.items.size(); i++)
        for (int j = 0; j < ((DynamicItem)this.result.items.get(i)).group.products.size(); j++)
          WeShopPersonalCenterView.getLikeItems(this.loader.view).add(((DynamicItem)this.result.items.get(i)).group.products.get(j));
      // Two items holding 3 and 2 products add 5 products. Rows are then rebuilt from every
      // product collected so far, not only from this page.
      WeShopPersonalCenterView.setCacheItems(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, WeShopPersonalCenterView.getLikeItems(this.loader.view)));
      WeShopPersonalCenterView.getLikeAdapter(this.loader.view).items = WeShopPersonalCenterView.getCacheItems(this.loader.view);
      WeShopPersonalCenterView.getLikeAdapter(this.loader.view).notifyDataSetChanged();
    } else if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getLikeAdapter(this.loader.view) != null)) {
      // Clearing first makes a refresh replace the products instead of adding to the ones already
      // shown.
      WeShopPersonalCenterView.getLikeItems(this.loader.view).clear();
      for (int i = 0; i < this.result.items.size(); i++)
        for (int j = 0; j < ((DynamicItem)this.result.items.get(i)).group.products.size(); j++)
          WeShopPersonalCenterView.getLikeItems(this.loader.view).add(((DynamicItem)this.result.items.get(i)).group.products.get(j));
      WeShopPersonalCenterView.setCacheItems(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, WeShopPersonalCenterView.getLikeItems(this.loader.view)));
      WeShopPersonalCenterView.getLikeAdapter(this.loader.view).items = WeShopPersonalCenterView.getCacheItems(this.loader.view);
      WeShopPersonalCenterView.getLikeAdapter(this.loader.view).notifyDataSetChanged();
      // The refreshing flag is cleared only after the adapter has been notified.
      WeShopPersonalCenterView.clearRefreshing(this.loader.view, false);
    } else {
      // This branch does not clear the like items, so any products already held stay ahead of the
      // new ones.
      for (int i = 0; i < this.result.items.size(); i++)
        for (int j = 0; j < ((DynamicItem)this.result.items.get(i)).group.products.size(); j++)
          WeShopPersonalCenterView.getLikeItems(this.loader.view).add(((DynamicItem)this.result.items.get(i)).group.products.get(j));
      WeShopPersonalCenterView.setCacheItems(this.loader.view, WeShopPersonalCenterView.buildRowsFor(this.loader.view, WeShopPersonalCenterView.getLikeItems(this.loader.view)));
      // A new ProductListAdapter is built over the rows and attached, replacing whatever adapter
      // the list view had.
      WeShopPersonalCenterView.setLikeAdapter(this.loader.view, new ProductListAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getCacheItems(this.loader.view)));
      WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getLikeAdapter(this.loader.view));
    }
    // Visibility depends on the product count, not the row count.
    if (WeShopPersonalCenterView.getLikeItems(this.loader.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
