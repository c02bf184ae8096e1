/*
 * Switches the detail page's list to forwards after being posted by ForwardClickListener. It
 * recolours the two tab labels so forwards are highlighted, builds or reuses the forward adapter,
 * then dismisses the loading dialog and sets state 2.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class ForwardDelayedUpdater
    implements Runnable
{

    public final void run()
    {
    	WeiboDetailPageView.getForwardList(owner.owner.view).setTextColor(owner.owner.view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listtitlecolor));
    	WeiboDetailPageView.getCommentList(owner.owner.view).setTextColor(owner.owner.view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listsummarycolor));
        // The adapter is built only once and later switches reuse it, so rows appended by
        // ListAppender stay in the list.
        if (WeiboDetailPageView.getAvatarTask(owner.owner.view) == null)
        {
            // With no forwards and no adapter, the list keeps its current adapter, yet the dialog
            // is still dismissed and the state still becomes 2.
            if (owner.owner.detail.forwards != null && owner.owner.detail.forwards.items.size() > 0)
            {
            	WeiboDetailPageView.setAvatarTask(owner.owner.view, new CommentListAdapter2(owner.owner.view, owner.owner.activity, owner.owner.detail.forwards.items));
                if (owner.owner.detail.forwards.more != null)
                {
                    // The see-more notice row marks a further page and is paired with the more
                    // info stored on the view; ListAppender removes this row before appending.
                    WeiboDetailPageView.getAvatarTask(owner.owner.view).items.add(new CommentNotice(WeiboDetailPageView.getActivity(owner.owner.view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                    WeiboDetailPageView.setMoreInfo(owner.owner.view, owner.owner.detail.forwards.more);
                }
                WeiboDetailPageView.getWeiboList(owner.owner.view).setAdapter(WeiboDetailPageView.getAvatarTask(owner.owner.view));
            }
        } else
        {
        	WeiboDetailPageView.getWeiboList(owner.owner.view).setAdapter(WeiboDetailPageView.getAvatarTask(owner.owner.view));
        }
        WeiboDetailPageView.getLoadingDialog(owner.owner.view).dismiss();
        WeiboDetailPageView.setState(owner.owner.view, (byte)2);
    }

    private ForwardClickListener owner;

    ForwardDelayedUpdater(ForwardClickListener forwardclicklistener)
    {
        super();
        owner = forwardclicklistener;
    }
}
