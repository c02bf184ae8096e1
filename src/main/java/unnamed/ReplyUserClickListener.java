/*
 * On click, runs a ReplyRequestTask on the finish page's activity with an action of type 240 aimed
 * at the stored user id.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopFinishView;

public final class ReplyUserClickListener implements android.view.View.OnClickListener
{

    public ReplyUserClickListener(WeShopFinishView weshopfinishview, long l)
    {
        super();
        view = weshopfinishview;
        uid = l;
    }

    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 240;
        // For uid 7 the param is &toUID=7.
        actionitem.actionParam = (new StringBuilder()).append("&toUID=").append(uid).toString();
        (new ReplyRequestTask(WeShopFinishView.getActivity(view), actionitem, 0, null, null, null)).execute();
    }

    private WeShopFinishView view;
    private long uid;
}
