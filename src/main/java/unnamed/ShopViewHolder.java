package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A shop item row's views: picture, title, price and struck-through original price; a wall list's
 * shop row uses picture, title and summary.
 */
final class ShopViewHolder {
	ImageView image;
	TextView title;
	TextView summary;
	TextView price;
	TextView originalPrice;

	ShopViewHolder(BaseAdapter adapter) {
	}
}
