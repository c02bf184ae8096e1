package unnamed;

import android.widget.TextView;

/** The views of a forum entry's row. */
final class ViewHolderForum {
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;

	ViewHolderForum(ContentListAdapter adapter, byte unused) {
	}
}
