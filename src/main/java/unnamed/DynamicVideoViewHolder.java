/*
 * Field holder for a row with the common header views, three image views and a layout held in the
 * videoLayout field. Its constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicVideoViewHolder {
	DynamicVideoViewHolder(WeShopFriendDynamicView owner) {
	}
	RoundImageView avatar;
	
	TextView name;
	
	TextView content;
	
	TextView date;
	
	TextView count;
	
	LinearLayout layout;
	
	ImageView image1;
	ImageView image2;
	ImageView image3;
	
	LinearLayout videoLayout;
}
