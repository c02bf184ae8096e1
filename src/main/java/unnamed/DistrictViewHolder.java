/*
 * Holds the name label of one district picker row between rebinds.
 */
package unnamed;

import android.widget.TextView;

import com.valrador.client2783702.view.WeShopAroundView;

public final class DistrictViewHolder {
    TextView districtName;

    public DistrictViewHolder(WeShopAroundView weShopAroundView) {
    }
}
