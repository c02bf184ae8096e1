/*
 * Applies a newly posted comment to the shop detail page reached through owner.parent.view. It
 * resets the comment input, then puts item.comment at the front of the shop's comment list in one
 * of three ways set by the list's current size. Last, it selects tab 0.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentAddRunnable implements Runnable
{
    private CommentOwner owner;
    private CommentWrapper item;

    CommentAddRunnable(CommentOwner owner, CommentWrapper item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void run()
    {
        WeShopDetailPageView.getCommentInput(owner.parent.view).setText("");
        WeShopDetailPageView.getInputMethod(owner.parent.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(owner.parent.view).getWindowToken(), 0);
        // Restores the plain border that MentionClickListener swaps for the focused one when a
        // reply starts.
        WeShopDetailPageView.getCommentInput(owner.parent.view).setBackgroundResource(R.drawable.bg_border_edittext);
        WeShopDetailPageView.getCommentInput(owner.parent.view).clearFocus();
        // A null or empty list is replaced by a fresh one holding only this comment. A new
        // CommentAdapter2 is bound to it, because an older adapter would still point at the
        // replaced list object.
        if(WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items == null || WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.size() <= 0)
        {
            WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items = new ArrayList();
            WeShopDetailPageView.getCommentList(owner.parent.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.add(item.comment);
            WeShopDetailPageView.setCommentAdapter(owner.parent.view, new CommentAdapter2(owner.parent.view, WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items));
            WeShopDetailPageView.getCommentList(owner.parent.view).setAdapter(WeShopDetailPageView.getCommentAdapter(owner.parent.view));
        } else
        if(WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.size() > 0 && WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.size() <= 2)
        {
            WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.add(0, item.comment);
            WeShopDetailPageView.getCommentAdapter(owner.parent.view).notifyDataSetChanged();
        } else
        {
            // only the three newest comments are shown: drop the oldest before prepending
            WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.remove(2);
            // Example: [A, B, C] loses C at index 2, then N is inserted first, giving [N, A, B].
            WeShopDetailPageView.getShopInfo(owner.parent.view).comments.items.add(0, item.comment);
            WeShopDetailPageView.getCommentAdapter(owner.parent.view).notifyDataSetChanged();
        }
        owner.parent.view.setTab(0);
    }
}
