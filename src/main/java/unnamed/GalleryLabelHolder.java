package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A label row's views (labelitem): its text and its arrow. */
final class GalleryLabelHolder {
	TextView text;
	ImageView arrow;

	GalleryLabelHolder(GalleryLabelAdapter adapter) {
	}
}
