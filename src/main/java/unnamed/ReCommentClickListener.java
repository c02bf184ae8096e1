package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * The send button of the comment box: an empty comment is refused with a message; else, once
 * logged in, the comment is posted on a new thread (CommentOwner).
 */
public final class ReCommentClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public ReCommentClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
		if (text.trim().equals("")) {
			WeShopDetailPageView.showDialog(view, WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getActivity(view).getString(R.string.commentempty));
			return;
		}
		if (!AppUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(view))) {
			return;
		}
		// The reply target holds only while the "@name:" prefix is still in the text.
		if (WeShopDetailPageView.getReplyPrefix(view) == null || text.indexOf(WeShopDetailPageView.getReplyPrefix(view)) == -1) {
			WeShopDetailPageView.setReplyCommentId(view, 0L);
			WeShopDetailPageView.setReplyParentId(view, 0L);
		}
		new Thread(new CommentOwner(this, text)).start();
	}
}
