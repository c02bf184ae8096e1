/*
 * Field holder for a WeShopFriendDynamicView row that pairs the common header views with an image
 * layout, an icon and a LayoutImageView. Its constructor keeps no state.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicLayoutViewHolder {
	DynamicLayoutViewHolder(WeShopFriendDynamicView owner) {
	}
	RoundImageView avatar;
	TextView name;
	TextView content;
	TextView date;
	TextView count;
	LinearLayout layout;
	LinearLayout imageLayout;
	ImageView icon;
	LayoutImageView layoutImage;
}
