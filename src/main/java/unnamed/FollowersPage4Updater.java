/*
 * Applies a successful share page on the UI thread, after dropping entries whose author has no
 * avatar URL. It then records the page index and count, sets the last-page flag, dismisses the
 * loading dialog and stores the page data. Finally it merges the remaining items into the share
 * list shown by a CommentListAdapter.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage4Updater implements Runnable {
  private FollowersPage4Loader loader;

  private PageResponse result;

  FollowersPage4Updater(FollowersPage4Loader loader, PageResponse result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run() {
    // Removal happens in place in the reply's list, and stepping i back keeps the next entry from
    // being skipped. With entries a and b lacking avatars followed by c, a is removed at 0, i
    // returns to 0, b is removed there, and c stays.
    for (int i = 0; i < this.result.items.size(); i++)
      if (((DynamicItem)this.result.items.get(i)).author.avatarUrl == null) {
        this.result.items.remove(i);
        i--;
      }
    // The page counters come from the reply and are unaffected by the filtering, so a page whose
    // entries were all removed still advances the index.
    WeShopPersonalCenterView.setSharePage(this.loader.view, this.result.page.pageIndex);
    WeShopPersonalCenterView.setSharePageCount(this.loader.view, this.result.page.pageCount);
    if (WeShopPersonalCenterView.getSharePage(this.loader.view) == WeShopPersonalCenterView.getSharePageCount(this.loader.view))
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
    WeShopPersonalCenterView.setSharePageData(this.loader.view, this.result);
    if (WeShopPersonalCenterView.getSharePage(this.loader.view) > 1) {
      WeShopPersonalCenterView.getShareItems(this.loader.view).addAll(this.result.items);
      // Later pages extend the stored share items and only notify the adapter.
      WeShopPersonalCenterView.getShareAdapter(this.loader.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setShareItems(this.loader.view, this.result.items);
      if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getShareAdapter(this.loader.view) != null)) {
        // A refresh hands the existing adapter the filtered reply list and clears the refreshing
        // flag after notifying.
        WeShopPersonalCenterView.getShareAdapter(this.loader.view).items = this.result.items;
        WeShopPersonalCenterView.getShareAdapter(this.loader.view).notifyDataSetChanged();
        WeShopPersonalCenterView.clearRefreshing(this.loader.view, false);
      } else {
        WeShopPersonalCenterView.setShareAdapter(this.loader.view, new CommentListAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getShareItems(this.loader.view)));
        WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getShareAdapter(this.loader.view));
      }
    }
    // Exactly one of the empty layout and the list is visible, based on the total count after
    // filtering.
    if (WeShopPersonalCenterView.getShareItems(this.loader.view).size() > 0) {
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
    } else {
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
