/*
 * Adapter for a list of coupon choices: each row inflates dialog_select_coupon_item and shows one
 * text line built from a CouponItem's type and price texts, with format strings taken from the
 * cart view's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {
    private WeShopOrderCartView cartView;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Raw list whose entries must be CouponItem, since getView casts each one; its size is the row
	 * count.
	 */
	private ArrayList coupons;

    public CouponListAdapter(WeShopOrderCartView weshopOrdercartview, Context context, ArrayList list) {
        this.cartView =weshopOrdercartview;
		this.coupons = list;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

    @Override
    public final int getCount() {
		return coupons.size();
	}

    @Override
    public final Object getItem(int i) {
		return coupons.get(i);
	}

    @Override
    public final long getItemId(int i) {
		// The row id is just the position, so ids do not stay stable when the list changes.
		return i;
	}

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder2 viewHolder=null;
        CouponItem couponTemp = (CouponItem)coupons.get(position);
		if (convertView == null) {
            viewHolder=new CouponViewHolder2(cartView);
            // Inflated with a null parent, so layout parameters on the root of the XML layout are
            // not applied to the row.
            convertView=inflater.inflate(R.layout.dialog_select_coupon_item, null);
            viewHolder.infoText = (TextView)convertView.findViewById(R.id.info);
            convertView.setTag(viewHolder);
		} else {
			viewHolder=(CouponViewHolder2)convertView.getTag();
		}
        viewHolder.infoText = (TextView)convertView.findViewById(R.id.info);
        // Type 1 fills threshold and amount into full_reduction, type 3 fills only the amount into
        // now_reduction, and type 0 shows fixed text. Other types show an empty label.
        if(couponTemp.type == 1) {
            // Example: with a fullPrice text of 100 and a priceInfo text of 10, these go into the
            // format string as the first and second arguments, in that order.
            viewHolder.infoText.setText(String.format(this.cartView.getResources().getString(R.string.full_reduction), couponTemp.fullPrice.text, couponTemp.priceInfo.text));
        } else if(couponTemp.type == 3) {
            viewHolder.infoText.setText(String.format(this.cartView.getResources().getString(R.string.now_reduction), couponTemp.priceInfo.text));
        } else if(couponTemp.type == 0) {
            viewHolder.infoText.setText(this.context.getResources().getString(R.string.shop_coupon));
        } else {
            viewHolder.infoText.setText("");
        }
		return convertView;
	}
}
