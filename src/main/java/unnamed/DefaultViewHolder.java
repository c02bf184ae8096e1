package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a wall list's plain row: title and picture. */
final class DefaultViewHolder {
	TextView title;
	ImageView image;

	DefaultViewHolder(ModuleItemAdapter adapter) {
	}
}
