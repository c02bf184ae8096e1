package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one roller entry: icon, title and summary line.
 */
final class RollerItemHolder {
	ImageView image;
	TextView text;
	TextView hotText;

	RollerItemHolder(RollerAdapter adapter) {
	}
}
