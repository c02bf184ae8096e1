/*
 * Reloads the comment list when an activity returns with result code 222. Every other result code,
 * including a cancel, is ignored, and the request code and data are never read.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopCommentListView.reloadComments;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentActivityResultListener implements ActivityResultListener
{
	private WeShopCommentListView commentListView;
	
	public CommentActivityResultListener(WeShopCommentListView commentListView)
	{
		super();
		this.commentListView = commentListView;
	}

	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 222)
			reloadComments(this.commentListView);
	}
}
