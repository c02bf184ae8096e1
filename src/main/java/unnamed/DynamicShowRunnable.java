/*
 * Only ends the loading state of the friend dynamics view; the load and refresh runnables post it
 * when a request fails or throws.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicShowRunnable implements Runnable
{

    public DynamicShowRunnable(WeShopFriendDynamicView weshopfrienddynamicview)
    {
        super();
        view = weshopfrienddynamicview;
    }

    public final void run()
    {
        WeShopFriendDynamicView.finishLoading(view);
    }

    private WeShopFriendDynamicView view;
}
