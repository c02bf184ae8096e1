/*
 * Posted by SearchTask after a successful search to show the view's display list. The first time,
 * it builds a ShopListAdapter and attaches it; after that, it replaces the adapter's items and
 * notifies it.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable
{
    private SearchTask task;
    
    SearchSuccessRunnable(SearchTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void run()
    {
    	WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
        if (WeShopShopHomeView.getListAdapter(task.view) == null)
        {
        	WeShopShopHomeView.setListAdapter(task.view, new ShopListAdapter(task.view, WeShopShopHomeView.getActivity(task.view), WeShopShopHomeView.getDisplayList(task.view)));
        	WeShopShopHomeView.getListView(task.view).setAdapter(WeShopShopHomeView.getListAdapter(task.view));
        }
        else
        {
        	WeShopShopHomeView.getListAdapter(task.view).setItems(WeShopShopHomeView.getDisplayList(task.view));
        	WeShopShopHomeView.getListAdapter(task.view).notifyDataSetChanged();
            // The first-load flag is cleared only on this update path, not when the adapter is
            // first built.
            if (WeShopShopHomeView.isFirstLoad(task.view))
            {
                WeShopShopHomeView.setFirstLoad(task.view, false);
            }
        }
    }
}
