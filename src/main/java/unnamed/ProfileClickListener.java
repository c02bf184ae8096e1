/*
 * Runs an action of type 200009 for a comment's author, passing the author's user id as hpUid.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

final class ProfileClickListener implements android.view.View.OnClickListener
{
    private CommentAdapter2 owner;
    private CommentItem item;

    ProfileClickListener(CommentAdapter2 owner, CommentItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Ids of 0 or below are ignored; otherwise userId 42 gives the param &hpUid=42.
        if(item.userId > 0L)
        {
            ActionItem actionitem = new ActionItem();
            actionitem.type = 200009;
            actionitem.actionParam = (new StringBuilder()).append("&hpUid=").append(item.userId).toString();
            ActionHandler.handle(WeShopDetailPageView.getActivity(owner.view), actionitem, null);
        }
    }
}
