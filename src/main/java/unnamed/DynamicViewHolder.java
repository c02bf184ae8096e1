/*
 * The simplest of these row holders: the common avatar, name, content, date, count and layout
 * views plus one image and one extra text view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

public final class DynamicViewHolder {
    DynamicViewHolder(WeShopFriendDynamicView owner) {
    }

    RoundImageView avatar;

    TextView name;

    TextView content;

    TextView date;

    TextView count;

    LinearLayout layout;

    ImageView image;

    TextView extra;
}
