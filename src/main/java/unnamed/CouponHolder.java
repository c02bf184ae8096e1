/*
 * Caches a coupon row's info label as the row's tag; the constructor argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class CouponHolder {
    TextView infoLabel;

    CouponHolder(WeShopOrderSubmitView weShopOrderSubmitView) {
    }
}
