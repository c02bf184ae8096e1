package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list row: icon, title, summary, date and divider.
 */
final class ListItemHolder {
	ImageView icon;
	TextView title;
	TextView summary;
	TextView date;
	View divider;

	ListItemHolder(ListAdapter2 adapter, byte unused) {
	}
}
