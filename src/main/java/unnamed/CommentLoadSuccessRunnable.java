/*
 * Finishes a successful comment load. It closes the loading dialog, sets the filter icon from the
 * self-only flag and redraws the list; CommentLoadRunnable runs it only when the adapter is
 * non-null.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable
  implements Runnable
{
  private CommentLoadRunnable task;

  CommentLoadSuccessRunnable(CommentLoadRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.task.commentListView).dismiss();
    // A true flag, meaning the last load used "&self=1", selects icon_check_comment_all; false
    // selects icon_check_comment.
    if (WeShopCommentListView.isSelfOnly(this.task.commentListView))
      WeShopCommentListView.getCheckIcon(this.task.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.task.commentListView).getResources().getDrawable(R.drawable.icon_check_comment_all));
    else {
      WeShopCommentListView.getCheckIcon(this.task.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.task.commentListView).getResources().getDrawable(R.drawable.icon_check_comment));
    }
    WeShopCommentListView.getCommentAdapter(this.task.commentListView).notifyDataSetChanged();
  }
}
