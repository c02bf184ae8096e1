/*
 * Starts a reply to one comment. It focuses the comment input with the focused border and fills it
 * with an @name: prefix, the cursor placed after it. It then shows the keyboard and stores the
 * reply's comment and parent ids on the page.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

final class MentionClickListener implements android.view.View.OnClickListener
{
    private CommentAdapter2 owner;
    private CommentItem item;
    private int position;

    MentionClickListener(CommentAdapter2 owner, CommentItem item, int position)
    {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View view)
    {
        WeShopDetailPageView.getCommentInput(owner.view).setBackgroundResource(R.drawable.bg_focus_border_edittext);
        WeShopDetailPageView.getCommentInput(owner.view).requestFocus();
        WeShopDetailPageView.setReplyPrefix(owner.view, (new StringBuilder()).append("@").append(item.userName).append(":").toString());
        WeShopDetailPageView.getCommentInput(owner.view).setText(WeShopDetailPageView.getReplyPrefix(owner.view));
        // The prefix is the name plus two characters, so for Ann the text @Ann: has length 5 and
        // the cursor goes to 5.
        WeShopDetailPageView.getCommentInput(owner.view).setSelection(item.userName.length() + 2);
        ((InputMethodManager)WeShopDetailPageView.getCommentInput(owner.view).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(owner.view), 0);
        // Both ids are read from the adapter's list at the stored position.
        WeShopDetailPageView.setReplyCommentId(owner.view, ((CommentItem)owner.items.get(position)).commentId);
        WeShopDetailPageView.setReplyParentId(owner.view, ((CommentItem)owner.items.get(position)).parentId);
    }
}
