/*
 * Loads the next page of friend dynamics, 20 items per request, and hands it to the view. On
 * success it stores the returned current and next page numbers, sets the list view's last-page
 * flag and drops shares without a target. It then posts DynamicAppendRunnable after two seconds.
 * On an unsuccessful result or any exception it posts DynamicShowRunnable, which only ends
 * loading.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicLoadRunnable implements Runnable
{

    public DynamicLoadRunnable(WeShopFriendDynamicView weshopfrienddynamicview)
    {
        super();
        view = weshopfrienddynamicview;
    }

    public final void run()
    {
        try
        {
            DynamicPage dynamicpage = ImageUtils.loadFriendDynamics(WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getNextPage(view), 20);
            if(dynamicpage.result.success)
            {
                WeShopFriendDynamicView.setCurrentPage(view, dynamicpage.paging.currentPage);
                WeShopFriendDynamicView.setNextPage(view, dynamicpage.paging.nextPage);
                // Same rule as the refresh path: isLastPage is true only when nextPage equals the
                // page count.
                if(WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getPageCount(view))
                    WeShopFriendDynamicView.getListView(view).isLastPage = true;
                else
                    WeShopFriendDynamicView.getListView(view).isLastPage = false;
                // drop shares (type 5) that have no target
                for(int i = 0; i < dynamicpage.items.size(); i++)
                    if(((FriendDynamic)dynamicpage.items.get(i)).type == 5 && ((FriendDynamic)dynamicpage.items.get(i)).share.target == null)
                    {
                        // Removing shifts the next item into index i, so i is stepped back to
                        // check it too. For [S, B], where S is a share lacking a target, S goes, B
                        // moves to 0, and the loop checks index 0 again.
                        dynamicpage.items.remove(i);
                        i--;
                    }

                WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicAppendRunnable(this, dynamicpage), 2000L);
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
     * Package-visible so DynamicAppendRunnable can reach the view through its parent.
     */
    final WeShopFriendDynamicView view;
}
