/*
 * A Runnable that hands control to WeShopCommentListView.refreshComments for its view, so a
 * refresh can be queued as a task.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentListRefreshRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentListRefreshRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshComments(this.commentListView);
  }
}
