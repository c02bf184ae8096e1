package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Posts the goods page's new comment off the UI thread; the new comment is added to the list
 * (CommentAddRunnable), a refusal is shown (ContentUpdateRunnable).
 */
final class CommentOwner implements Runnable {
	final ReCommentClickListener parent;
	private final String content;

	CommentOwner(ReCommentClickListener parent, String content) {
		this.parent = parent;
		this.content = content;
	}

	public final void run() {
		try {
			CommentWrapper result = ShopApi.postComment(WeShopDetailPageView.getActivity(parent.view),
					WeShopDetailPageView.getShopInfo(parent.view).comments.postParam, content,
					WeShopDetailPageView.getReplyCommentId(parent.view));
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(parent.view).post(new CommentAddRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(parent.view).post(new ContentUpdateRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
