/*
 * Caches the views of one cart row for OrderCartAdapter. Header rows fill only the seller name,
 * total price and message fields, item rows fill the rest, and the null fields tell the two kinds
 * apart on reuse. The constructor ignores its argument.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
	TextView sellerNameText;
	TextView totalPriceText;
	EditText messageEdit;
	TextView numText;
	TextView titleText;
	TextView skuNameText;
	TextView priceText;
	TextView shippingTypeText;
	TextView payTypeText;
	LinearLayout discountYufeiLayout;
	RelativeLayout couponLayout;
	TextView couponInfoText;
    RelativeLayout yufeiLayout;
    TextView yufeiPriceText;
	OrderCartViewHolder(WeShopOrderCartView activity) {}
}
