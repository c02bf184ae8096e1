/*
 * Waits for a deleted comment row's 500 ms fade-out to finish before removing the comment from the
 * list and refreshing the adapter, so the row stays on screen while it fades.
 */
package unnamed;

import android.view.animation.Animation;

import com.valrador.client2783702.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
	FadeOutListener(ApprovalFadeOut approvalfadeout) {
		fadeOut = approvalfadeout;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getCommentList(
				fadeOut.task.row.adapter.listView)
				.remove(fadeOut.task.row.comment);
		WeShopCommentListView.getCommentAdapter(
				fadeOut.task.row.adapter.listView).notifyDataSetChanged();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	private ApprovalFadeOut fadeOut;
}
