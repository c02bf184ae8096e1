package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one gallery cell.
 */
final class GalleryItemHolder {
	ImageView image;
	TextView text;

	GalleryItemHolder(GalleryAdapter adapter, byte unused) {
	}
}
