/*
 * Shows item.status.message in a dialog on the shop detail page reached through owner.parent.view,
 * passing that page's activity along; nothing else is changed.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

final class ContentUpdateRunnable implements Runnable
{

    private CommentOwner owner;
    private CommentWrapper item;

    ContentUpdateRunnable(CommentOwner owner, CommentWrapper item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void run()
    {
        WeShopDetailPageView.showDialog(owner.parent.view, WeShopDetailPageView.getActivity(owner.parent.view), item.status.message);
    }
}
