package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a comment row of the detail page's lists; the adapter argument is not kept.
 */
final class CommentHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;

	CommentHolder(CommentListAdapter2 adapter) {
	}
}
