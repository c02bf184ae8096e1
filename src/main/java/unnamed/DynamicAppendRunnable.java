/*
 * Appends a loaded page of friend dynamics to the view's shared list. It then points the adapter
 * at that list, redraws it and ends the loading state.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFriendDynamicView;

final class DynamicAppendRunnable implements Runnable
{
    private DynamicLoadRunnable parent;
    private DynamicPage result;

    DynamicAppendRunnable(DynamicLoadRunnable parent, DynamicPage result)
    {
        this.parent = parent;
        this.result = result;
    }

    public final void run()
    {
        // An empty page appends nothing but still refreshes the adapter and ends loading.
        if(result.items.size() > 0)
            WeShopFriendDynamicView.getDynamics(parent.view).addAll(result.items);
        WeShopFriendDynamicView.getDynamicAdapter(parent.view).arrayList = WeShopFriendDynamicView.getDynamics(parent.view);
        WeShopFriendDynamicView.getDynamicAdapter(parent.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(parent.view);
    }
}
