package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

/**
 * The views of a friend's shared-photos row; the owner argument is not kept.
 */
final class ShareOrderFormHolder {
	RoundImageView avatar;
	TextView itemType;
	TextView name;
	TextView date;
	TextView typeInfo;
	LinearLayout layoutInfo;
	ImageView image;
	TextView shareMsg;
	LinearLayout shareInfoLayout;

	ShareOrderFormHolder(WeShopFriendDynamicView owner) {
	}
}
