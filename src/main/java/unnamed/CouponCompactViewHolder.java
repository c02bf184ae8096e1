/*
 * Holds the icon, title and subtitle views of one compact coupon row; the constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponCompactViewHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;

    CouponCompactViewHolder(MyCouponActivity activity){}
}
