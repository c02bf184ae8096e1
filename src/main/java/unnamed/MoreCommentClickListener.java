package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** Opens all comments of the goods: the comments' more action. */
public final class MoreCommentClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public MoreCommentClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionHandler.handle(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopInfo(view).comments.hasMore, null);
	}
}
