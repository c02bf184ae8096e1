/*
 * Holds the views of one detailed coupon row, from icon, title and amount to code, validity,
 * condition, remark and status; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponDetailViewHolder
{
	ImageView icon;
	TextView title;
	TextView amount;
	TextView code;
	TextView validDate;
	TextView condition;
	TextView remark;
	TextView status;

    CouponDetailViewHolder(MyCouponActivity activity){}
}
