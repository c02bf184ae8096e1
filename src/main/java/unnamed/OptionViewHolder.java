package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option list row.
 */
final class OptionViewHolder {
	TextView text;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
