/*
 * CommentLoadRunnable posts this on each failure path. It only dismisses the loading dialog,
 * leaving the comment list and filter icon as they were.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentLoadFailRunnable
  implements Runnable
{
  private CommentLoadRunnable task;

  CommentLoadFailRunnable(CommentLoadRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getLoadingDialog(this.task.commentListView).dismiss();
  }
}
