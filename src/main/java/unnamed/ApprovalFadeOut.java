package unnamed;

import android.view.animation.AlphaAnimation;

import com.valrador.client2783702.view.WeShopCommentListView;

/**
 * Fades the row out over 500 ms. The listener removes the comment when the animation ends.
 */
final class ApprovalFadeOut implements Runnable {
	ApprovalFadeOut(ApprovalTask task) {
		this.task = task;
	}

	public final void run() {
		AlphaAnimation alpha = new AlphaAnimation(1F, 0F);
		alpha.setDuration(500L);
		alpha.setAnimationListener(new FadeOutListener(this));
		// getChildAt takes an on-screen index, so the adapter position is offset by the list's
		// header row and the first visible one, e.g. position 12 with first visible 11 is child 2.
		WeShopCommentListView.getListView(
				task.row.adapter.listView)
				.getChildAt(
						task.row.position + WeShopCommentListView.getListView(task.row.adapter.listView).getHeaderViewsCount()
								- WeShopCommentListView.getListView(
										task.row.adapter.listView)
										.getFirstVisiblePosition()).startAnimation(
				alpha);
	}

	final ApprovalTask task;
}
