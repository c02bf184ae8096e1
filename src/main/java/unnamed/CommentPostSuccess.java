/*
 * Resets the comment input after a successful post and puts the new comment at the top of the
 * list.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentPostSuccess implements Runnable {
    CommentPostSuccess(CommentPostTask referenceCommentView, CommentWrapper result) {
        task = referenceCommentView;
        this.result = result;
    }

    public final void run() {
        WeShopCommentListView.getInputMethodManager(task.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(task.view).getWindowToken(),0);
        WeShopCommentListView.getCommentInput(task.view).setText("");
        // Restores the plain border that ReplyClickListener replaced with the focus border.
        WeShopCommentListView.getCommentInput(task.view).setBackgroundResource(R.drawable.bg_border_edittext);
        WeShopCommentListView.getCommentInput(task.view).clearFocus();
        // Inserts at index 0 so the new comment appears first, and the adapter sees it because it
        // wraps this same list.
        WeShopCommentListView.getCommentList(task.view).add(0, result.comment);
        WeShopCommentListView.getCommentAdapter(task.view).notifyDataSetChanged();
    }
    private CommentPostTask task;
    private CommentWrapper result;
}
