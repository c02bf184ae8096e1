package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A label row's views (labelitem): its text and its arrow. */
final class GridLabelHolder {
	TextView text;
	ImageView arrow;

	GridLabelHolder(GridLabelAdapter adapter) {
	}
}
