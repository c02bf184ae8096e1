/*
 * Wraps refreshComments for one comment list view as a Runnable, so it can be passed wherever a
 * Runnable is expected, such as a handler post.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopCommentListView.refreshComments;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentListRefresher implements Runnable
{
	private WeShopCommentListView commentListView;
	
	public CommentListRefresher(WeShopCommentListView commentListView)
	{
		super();
		this.commentListView = commentListView;
	}

	@Override public final void run()
	{
		refreshComments(this.commentListView);
	}
}
