package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopCommentListView;

final class AvatarClickListener implements View.OnClickListener {

	AvatarClickListener(CommentAdapter listadapter, CommentItem commentItem) {
		adapter = listadapter;
		comment=commentItem;
	}
	public final void onClick(View v) {
		// Opens the user's page only for a positive userId and outside approved-comments mode (type
		// 222). The params take the form "&hpUid=<id>".
		if (comment.userId > 0L && WeShopCommentListView.getRequest(adapter.listView).type != 222) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = (new StringBuilder()).append("&hpUid=")
					.append(comment.userId).toString();
			ActionHandler.handle(adapter.activity, action, null);
		}
	}

	private CommentAdapter adapter;
	private CommentItem comment;
}
