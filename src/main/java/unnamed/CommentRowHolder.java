package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.view.WeShopCommentListView;

/**
 * The views of one row of the comment list (CommentAdapter), kept in the row's tag. The
 * constructor argument is not kept.
 */
final class CommentRowHolder {
	ImageView avatar;
	TextView name;
	/** The writer's badge: shop or buyer. */
	ImageView info;
	TextView content;
	TextView date;
	/** Answers the row's comment. */
	ImageView menu;
	TextView btnDelete;
	LayoutImageView imageView;
	TextView approvalCount;
	/** Approves the comment (a shop's comments only). */
	LinearLayout approval;

	CommentRowHolder(WeShopCommentListView listView) {
	}
}
