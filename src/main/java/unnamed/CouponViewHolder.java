/*
 * Holds the icon, price, expiry, title and subtitle views of one coupon row; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponViewHolder
{
	ImageView icon;
	TextView price;
	TextView expiry;
	TextView title;
	TextView subtitle;

    CouponViewHolder(MyCouponActivity activity){}
}
