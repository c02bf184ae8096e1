package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a goods row's views in the order detail, or (icon and text) in a commodity page's goods list.
 */
final class GoodsViewHolder {
	ImageView image;
	TextView statusText;
	TextView descText;
	TextView skuText;
	TextView priceText;
	TextView countText;
	TextView firstButton;
	TextView secondButton;
	ImageView icon;
	TextView text;

	GoodsViewHolder(GoodsListAdapter adapter) {
	}

	GoodsViewHolder(GoodsAdapter adapter) {
	}
}
