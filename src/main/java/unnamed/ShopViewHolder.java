package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** A shop item row's views: picture, title, price and struck-through original price. */
final class ShopViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	ShopViewHolder(BaseAdapter adapter) {
	}
}
