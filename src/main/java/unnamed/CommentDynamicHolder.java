package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

/**
 * The views of a friend's comment row; the owner argument is not kept.
 */
final class CommentDynamicHolder {
	RoundImageView avatar;
	TextView itemType;
	TextView name;
	TextView date;
	TextView typeInfo;
	LinearLayout layoutInfo;
	ImageView image;
	TextView commentMsg;

	CommentDynamicHolder(WeShopFriendDynamicView owner) {
	}
}
