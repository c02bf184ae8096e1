/*
 * Caches the info TextView of one coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import com.valrador.client2783702.view.WeShopOrderCartView;

public final class CouponViewHolder2 {
    TextView infoText;

    CouponViewHolder2(WeShopOrderCartView cartView) {
    }
}
