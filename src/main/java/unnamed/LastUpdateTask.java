/*
 * Applies a fetched page to a WeShopMessageLastListView. It hides the footer spinner and appends
 * every page item to the view's item list. For page 1 it creates a ListingAdapter over that list
 * and sets it on the list view; for later pages it notifies the existing adapter.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopMessageLastListView;

import java.util.List;

public final class LastUpdateTask implements Runnable {
	
	private WeShopMessageLastListView view;
	
	public LastUpdateTask(final WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		WeShopMessageLastListView.getFooterLoading(this.view).setVisibility(View.GONE);
		
		if (WeShopMessageLastListView.getPageResult(this.view).items.size() > 0) {
			for (DynamicItem item : (List<DynamicItem>) WeShopMessageLastListView.getPageResult(this.view).items) {
				WeShopMessageLastListView.getItems(this.view).add(item);
			}
			
			// The adapter set on page 1 was built over this same item list, so a change notice is
			// enough to show the appended items.
			if (WeShopMessageLastListView.getPage(this.view) > 1) {
				WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView.setAdapter(this.view, new ListingAdapter(
						this.view,
						WeShopMessageLastListView.getActivity(this.view),
						WeShopMessageLastListView.getAdapterCallback(this.view),
						WeShopMessageLastListView.getItems(this.view)
						));
				WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getAdapter(this.view));
			}
		}
	}
}
