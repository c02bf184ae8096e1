package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

/**
 * The views of a row of an order a friend showed off; the owner argument is not kept.
 */
final class BaskOrderFormHolder {
	RoundImageView avatar;
	TextView itemType;
	TextView name;
	TextView date;
	TextView typeInfo;
	LinearLayout layoutInfo;
	LinearLayout enterDetailLayout;
	ImageView isBuyer;
	LayoutImageView imageView;

	BaskOrderFormHolder(WeShopFriendDynamicView owner) {
	}
}
