package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain entry's row. */
final class ViewHolderItem {
	TextView title;
	ImageView icon;
	TextView addDate;
	Button actionButton;
	TextView summary;

	ViewHolderItem(ContentListAdapter adapter, byte unused) {
	}
}
