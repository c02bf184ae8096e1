/*
 * Applies a successful comment page on the UI thread. It records the page index and count, sets
 * the list's last-page flag, dismisses the loading dialog and stores the page data. It then merges
 * the items into the comment list shown by a CommentListAdapter. Reply items are used directly,
 * without the row building the product lists go through.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class FollowersPage3Updater implements Runnable {
  private FollowersPage3Loader loader;

  private PageResponse result;

  FollowersPage3Updater(FollowersPage3Loader loader, PageResponse result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.setCommentPage(this.loader.view, this.result.page.pageIndex);
    WeShopPersonalCenterView.setCommentPageCount(this.loader.view, this.result.page.pageCount);
    // Page 1 of 1 sets isLastPage to true, and page 1 of 2 sets it to false.
    if (WeShopPersonalCenterView.getCommentPage(this.loader.view) == WeShopPersonalCenterView.getCommentPageCount(this.loader.view))
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
    WeShopPersonalCenterView.setCommentPageData(this.loader.view, this.result);
    // Page indices of 1 or below replace the stored comments; higher ones append to them.
    if (WeShopPersonalCenterView.getCommentPage(this.loader.view) > 1) {
      WeShopPersonalCenterView.getCommentItems(this.loader.view).addAll(this.result.items);
      // The adapter is notified without being given a new list.
      WeShopPersonalCenterView.getCommentAdapter(this.loader.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setCommentItems(this.loader.view, this.result.items);
      if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getCommentAdapter(this.loader.view) != null)) {
        // Both the stored comment items and the adapter now point at this reply's item list.
        WeShopPersonalCenterView.getCommentAdapter(this.loader.view).items = this.result.items;
        WeShopPersonalCenterView.getCommentAdapter(this.loader.view).notifyDataSetChanged();
        WeShopPersonalCenterView.clearRefreshing(this.loader.view, false);
      } else {
        // Without a refresh or an existing adapter, a new CommentListAdapter is built over the
        // stored items and attached to the list.
        WeShopPersonalCenterView.setCommentAdapter(this.loader.view, new CommentListAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getCommentItems(this.loader.view)));
        WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getCommentAdapter(this.loader.view));
      }
    }
    // The list is shown when comments exist and the empty layout otherwise.
    if (WeShopPersonalCenterView.getCommentItems(this.loader.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getEmptyLayout(this.loader.view).setVisibility(View.VISIBLE);
    }
  }
}
