/*
 * Holds one liked-products row's views: the avatar, the texts, and three picture slots with their
 * like counts, whose order matches the first, second and third liked products.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

/**
 * The views of a friend's liked-products row; the owner argument is not kept.
 */
final class LikeDynamicHolder {
	RoundImageView avatar;
	TextView itemType;
	TextView name;
	TextView date;
	TextView typeInfo;
	LinearLayout layoutInfo;
	ImageView imageOne;
	ImageView imageTwo;
	ImageView imageThree;
	TextView likeNumOne;
	TextView likeNumTwo;
	TextView likeNumThree;
	ImageView likeNumTwoIv;
	ImageView likeNumThreeIv;

	LikeDynamicHolder(WeShopFriendDynamicView owner) {
	}
}
