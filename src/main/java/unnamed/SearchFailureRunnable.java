/*
 * Posted by SearchTask when the server reports failure: it dismisses the loading dialog, shows the
 * status message from the result, and clears the list view's adapter only if the view holds no
 * list adapter.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable
{
    private SearchTask task;
    private SearchResult result;
    
    SearchFailureRunnable(SearchTask task, SearchResult result)
    {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run()
    {
    	WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view), result.status.message);
		if (WeShopShopHomeView.getListAdapter(task.view) == null)
		{
			WeShopShopHomeView.getListView(task.view).setAdapter(null);
		}
    }
}
