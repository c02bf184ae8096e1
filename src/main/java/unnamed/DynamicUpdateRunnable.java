/*
 * Replaces the friend dynamics shown with a freshly loaded first page. It resets the current page
 * to 1, empties the shared list and appends the new items, then rebinds and redraws the adapter
 * and ends loading.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFriendDynamicView;

final class DynamicUpdateRunnable implements Runnable
{
    private DynamicRefreshRunnable parent;
    private DynamicPage result;

    DynamicUpdateRunnable(DynamicRefreshRunnable parent, DynamicPage result)
    {
        this.parent = parent;
        this.result = result;
    }

    public final void run()
    {
        WeShopFriendDynamicView.setCurrentPage(parent.view, 1);
        // Clearing before appending makes the refresh a replacement rather than an addition.
        WeShopFriendDynamicView.getDynamics(parent.view).clear();
        WeShopFriendDynamicView.appendDynamics(parent.view, result.items);
        WeShopFriendDynamicView.getDynamicAdapter(parent.view).arrayList = WeShopFriendDynamicView.getDynamics(parent.view);
        WeShopFriendDynamicView.getDynamicAdapter(parent.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(parent.view);
    }
}
