/*
 * Holds nine package-private view references for one header; the constructor ignores its
 * WeShopPersonalCenterView argument, so every field stays null until other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class HeaderViewHolder {

    RoundImageView avatar;
    TextView nameView;
    View divider;
    TextView titleView;
    TextView subtitleView;
    LinearLayout container;
    TextView detailView;
    ImageView badgeImage;
    LayoutImageView photoImage;

    HeaderViewHolder(WeShopPersonalCenterView centerView) {
    }
}
