/*
 * Shows item.message in a dialog on the shop detail page, which it reaches through
 * owner.parent.adapter.view, passing that page's activity along.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

final class CommentShowRunnable implements Runnable
{
    private ItemAnimOwner owner;
    private ActionDialogInfo item;

    CommentShowRunnable(ItemAnimOwner owner, ActionDialogInfo item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void run()
    {
        WeShopDetailPageView.showDialog(owner.parent.adapter.view, WeShopDetailPageView.getActivity(owner.parent.adapter.view), item.message);
    }
}
