package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a goods row's views in the order detail.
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

	GoodsViewHolder(GoodsListAdapter adapter) {
	}
}
