package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Deletes a comment off the UI thread; its row then fades out and goes (ItemFadeRunnable), or the
 * refusal is shown (CommentShowRunnable).
 */
final class ItemAnimOwner implements Runnable {
	final CommentDeleteClickListener parent;

	ItemAnimOwner(CommentDeleteClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			ActionDialogInfo status = ShopApi.deleteComment(WeShopDetailPageView.getActivity(parent.adapter.view), parent.item.commentId);
			if (status.success) {
				WeShopDetailPageView.getUiHandler(parent.adapter.view).post(new ItemFadeRunnable(this));
			} else {
				WeShopDetailPageView.getUiHandler(parent.adapter.view).post(new CommentShowRunnable(this, status));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
