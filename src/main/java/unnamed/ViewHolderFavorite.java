package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a followed user's row. */
final class ViewHolderFavorite {
	TextView name;
	ImageView avatar;
	ImageView followIcon;
	TextView followText;
	LinearLayout followButton;

	ViewHolderFavorite(ContentListAdapter adapter, byte unused) {
	}
}
