/*
 * Caches the icon, discount marker, name, opening time and distance views of one shop row so
 * recycled rows skip repeated lookups.
 */
package unnamed;

import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopAroundView;

public final class ShopViewHolder2 {
    RoundImageView shopIcon;
    TextView discountFlag;
    TextView shopName;
    TextView openingTime;
    TextView distance;

    public ShopViewHolder2(WeShopAroundView weShopAroundView) {
    }
}
