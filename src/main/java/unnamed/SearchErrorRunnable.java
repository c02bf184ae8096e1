/*
 * Posted by SearchTask when the request throws; it only dismisses the shop-home loading dialog and
 * leaves the list as it was.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable
{
    private SearchTask task;
    
    SearchErrorRunnable(SearchTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void run()
    {
    	WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
    }
}
