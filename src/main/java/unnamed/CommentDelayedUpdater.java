/*
 * Switches the detail page's list to comments after being posted by CommentClickListener. It
 * recolours the two tab labels so comments are highlighted, builds or reuses the comment adapter,
 * then dismisses the loading dialog and sets state 1.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class CommentDelayedUpdater
    implements Runnable
{

    public final void run()
    {
    	WeiboDetailPageView.getCommentList(owner.owner.view).setTextColor(owner.owner.view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listtitlecolor));
    	WeiboDetailPageView.getForwardList(owner.owner.view).setTextColor(owner.owner.view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listsummarycolor));
        // The adapter is built only once and later switches reuse it, so rows appended by
        // ListAppender stay in the list.
        if (WeiboDetailPageView.getReTweetTask(owner.owner.view) == null)
        {
            // With no comments and no adapter, the list keeps its current adapter, yet the dialog
            // is still dismissed and the state still becomes 1.
            if (owner.owner.detail.comments != null && owner.owner.detail.comments.items.size() > 0)
            {

                WeiboDetailPageView.setReTweetTask(owner.owner.view, new CommentListAdapter2(owner.owner.view, owner.owner.activity, owner.owner.detail.comments.items));
                if (owner.owner.detail.comments.more != null)
                {
                    // A trailing notice row with the see-more text marks that another page exists;
                    // ListAppender removes it before appending the next page.
                    WeiboDetailPageView.getReTweetTask(owner.owner.view).items.add(new CommentNotice(WeiboDetailPageView.getActivity(owner.owner.view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                    WeiboDetailPageView.setMoreInfo(owner.owner.view, owner.owner.detail.comments.more);
                }
                WeiboDetailPageView.getWeiboList(owner.owner.view).setAdapter(WeiboDetailPageView.getReTweetTask(owner.owner.view));
            }
        } else
        {
        	WeiboDetailPageView.getWeiboList(owner.owner.view).setAdapter(WeiboDetailPageView.getReTweetTask(owner.owner.view));
        }
        WeiboDetailPageView.getLoadingDialog(owner.owner.view).dismiss();
        WeiboDetailPageView.setState(owner.owner.view, (byte)1);
    }

    private CommentClickListener owner;

    CommentDelayedUpdater(CommentClickListener commentclicklistener)
    {
        super();
        owner = commentclicklistener;
    }
}
