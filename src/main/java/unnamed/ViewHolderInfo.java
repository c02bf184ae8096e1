package unnamed;

import android.widget.TextView;

/** The views of an info entry's row. */
final class ViewHolderInfo {
	TextView title;
	TextView summary;
	TextView createTime;

	ViewHolderInfo(ContentListAdapter adapter, byte unused) {
	}
}
