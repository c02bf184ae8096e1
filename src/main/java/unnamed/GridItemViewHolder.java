/*
 * A plain holder whose fields stay null until the adapter assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A picture-and-text cell's views (MyGridImageTextItem). */
final class GridItemViewHolder {
	ImageView image;
	TextView title;
	TextView summary;

	/**
	 * Both arguments are ignored, and nothing is stored.
	 */
	GridItemViewHolder(ItemListAdapter adapter, byte unused) {
	}
}
