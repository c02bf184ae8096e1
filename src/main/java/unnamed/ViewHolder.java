package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one footer cell.
 */
final class ViewHolder {
	ImageView icon;
	TextView label;
	TextView warnCount;

	ViewHolder(IconGridAdapter adapter) {
	}
}
