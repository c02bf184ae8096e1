package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A shop cell's views (listitemgrid_shop) and the colour of its status text. */
final class ShopItemViewHolder {
	ImageView icon;
	TextView title;
	RelativeLayout statusBar;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	int statusColor;

	ShopItemViewHolder(ItemListAdapter adapter, byte unused) {
	}
}
