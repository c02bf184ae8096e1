package unnamed;

import android.widget.TextView;

/**
 * Holds the receiver row's views in the order detail.
 */
final class ReceiverViewHolder {
	TextView nameText;
	TextView phoneText;
	TextView addressText;
	TextView createTimeText;
	TextView orderNumberText;

	ReceiverViewHolder(GoodsListAdapter adapter) {
	}
}
