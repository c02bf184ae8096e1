/*
 * Lists coupons in the coupon picker of the order submit view, turning each CouponInfo into a
 * one-line description. Count and items come straight from the list given to the constructor, and
 * item ids are simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class CouponAdapter2 extends BaseAdapter {
    /**
     * Held by reference as given to the constructor, so the adapter reads that same list.
     */
    private ArrayList coupons;
    private Context context;
    private LayoutInflater inflater;
    private WeShopOrderSubmitView submitView;

    public CouponAdapter2(WeShopOrderSubmitView weShopOrderSubmitView, Context context, ArrayList coupons) {
        this.submitView = weShopOrderSubmitView;
        this.coupons = coupons;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        CouponHolder holder;
        final CouponInfo couponItem = (CouponInfo) this.coupons.get(position);
        // A new row is inflated without a parent and gets a CouponHolder as its tag; a recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            holder = new CouponHolder(this.submitView);
            convertView = this.inflater.inflate(R.layout.dialog_select_coupon_item, null);
            holder.infoLabel = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
        }
        holder.infoLabel = (TextView) convertView.findViewById(R.id.info);
        // Type 1 shows threshold and discount, type 3 only the discount, type 0 a fixed string.
        // Other types show an empty label.
        if (couponItem.type == 1) {
            // Example: threshold text "100" and value text "10" fill the two format arguments of
            // full_reduction in that order, while type 3 passes only the value.
            holder.infoLabel.setText(String.format(this.submitView.getResources().getString(R.string.full_reduction), new Object[]{couponItem.threshold.text, couponItem.value.text}));
        } else if (couponItem.type == 3) {
            holder.infoLabel.setText(String.format(this.submitView.getResources().getString(R.string.now_reduction), new Object[]{couponItem.value.text}));
        } else if (couponItem.type == 0) {
            // This string comes from the context's resources, while the two format strings come
            // from the submit view's resources.
            holder.infoLabel.setText(this.context.getResources().getString(R.string.shop_coupon));
        } else {
            holder.infoLabel.setText("");
        }
        return convertView;
    }
}
