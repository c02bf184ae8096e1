package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a shop entry's row. */
final class ViewHolderShop {
	ImageView icon;
	TextView title;
	TextView originalPrice;
	TextView promotionPrice;
	TextView dealNumber;
	ImageView source;
	TextView status;
	int statusColor;

	ViewHolderShop(ContentListAdapter adapter, byte unused) {
	}
}
