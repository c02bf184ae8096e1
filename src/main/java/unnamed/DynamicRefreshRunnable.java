/*
 * Reloads the friend dynamics from page 1, 20 items per request. On success it stores the returned
 * page numbers, sets the last-page flag and posts DynamicUpdateRunnable after two seconds to
 * replace the shown list. Otherwise it posts DynamicShowRunnable to end loading.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicRefreshRunnable implements Runnable
{

    public DynamicRefreshRunnable(WeShopFriendDynamicView weshopfrienddynamicview)
    {
        super();
        view = weshopfrienddynamicview;
    }

    public final void run()
    {
        try
        {
            // A failed or unsuccessful load leaves the current list untouched and ends the loading.
            DynamicPage dynamicpage = ImageUtils.loadFriendDynamics(WeShopFriendDynamicView.getActivity(view), 1, 20);
            if(dynamicpage.result.success)
            {
                WeShopFriendDynamicView.setCurrentPage(view, dynamicpage.paging.currentPage);
                WeShopFriendDynamicView.setNextPage(view, dynamicpage.paging.nextPage);
                // isLastPage becomes true only when nextPage equals the page count.
                if(WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getPageCount(view))
                    WeShopFriendDynamicView.getListView(view).isLastPage = true;
                else
                    WeShopFriendDynamicView.getListView(view).isLastPage = false;
                // The page is applied later on the view's handler, so the list and adapter are
                // changed on the handler's thread, not on the one running this load.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicUpdateRunnable(this, dynamicpage), 2000L);
            }
            else
                WeShopFriendDynamicView.getHandler(view).post(new DynamicShowRunnable(view));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopFriendDynamicView.getHandler(view).post(new DynamicShowRunnable(view));
        }
    }

    /**
     * Package-visible so DynamicUpdateRunnable can reach the view through its parent.
     */
    final WeShopFriendDynamicView view;
}
