/*
 * Binds a checkout cart list that mixes two row kinds. A seller header row, marked by a non-null
 * sellerNickName, shows the seller, the total and an editable message. An item row shows title,
 * count, SKU, price, and pay and shipping labels; when showOptions is set, it also shows the
 * shop's yufei price and coupon section. Coupon and shipping data are read per shopId from the
 * cart view's coupons and shippingOptions, and binding an item row also reports the chosen coupon
 * to the cart view through setSelectedCouponId.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private BaseActivity activity;

    /**
     * Position of the header row whose message box should hold focus after rebinding; -1 means
     * none.
     */
    int focusedPosition = -1;
    /**
     * Raw list of OrderCartItem entries; the constructor replaces this initial empty list with the
     * caller's list, keeping the same reference.
     */
    private ArrayList items = new ArrayList();

    /**
     * Package-visible so OrderCartCouponClickListener can reach the cart view's coupon and
     * shipping data.
     */
    final WeShopOrderCartView cartView;
    public OrderCartAdapter(WeShopOrderCartView weshopOrdercartview, ArrayList items, BaseActivity activity) {
		super();
        this.cartView = weshopOrdercartview;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

    @Override
    public final int getCount() {
		return items.size();
	}

    @Override
    public final Object getItem(int i) {
		return items.get(i);
	}

    @Override
    public final long getItemId(int i) {
		return i;
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        OrderCartViewHolder viewHolder;
        View view ;
        if(convertView==null)
		{
            // The adapter is compared with a String here; under Object's identity equals that is
            // never true, so the test reduces to sellerNickName being non-null.
            if(((OrderCartItem)items.get(position)).sellerNickName!=null&&!this.equals(((OrderCartItem)items.get(position)).sellerNickName))
            {
                viewHolder=new OrderCartViewHolder(cartView);
                view=inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                viewHolder.sellerNameText =(TextView) view.findViewById(R.id.SellerNickName);
                viewHolder.totalPriceText =(TextView) view.findViewById(R.id.SotalPrice);
                viewHolder.messageEdit =(EditText) view.findViewById(R.id.txtMessage);
            }
            else
            {
                viewHolder=new OrderCartViewHolder(cartView);
                view=inflater.inflate(R.layout.shop_order_cart_item,null);
                viewHolder.titleText =(TextView) view.findViewById(R.id.Title);
                viewHolder.numText =(TextView) view.findViewById(R.id.num);
                viewHolder.skuNameText =(TextView) view.findViewById(R.id.SkuFullName);
                viewHolder.priceText =(TextView) view.findViewById(R.id.Price);
                view.findViewById(R.id.ShippingName);
                view.findViewById(R.id.PayName);
                viewHolder.shippingTypeText =(TextView) view.findViewById(R.id.shippingType);
                viewHolder.payTypeText =(TextView) view.findViewById(R.id.payType);
                viewHolder.discountYufeiLayout = (LinearLayout) view.findViewById(R.id.discount_yufei_layout);
                viewHolder.couponLayout = (RelativeLayout) view.findViewById(R.id.coupon_layout);
                viewHolder.yufeiLayout = (RelativeLayout) view.findViewById(R.id.yufei_layout);
                viewHolder.couponInfoText = (TextView) view.findViewById(R.id.coupon_info);
                viewHolder.yufeiPriceText = (TextView) view.findViewById(R.id.yufei_price);
            }
            // The holder is stored as the tag so the reuse branch can recover it and tell a header
            // from an item by which fields it filled.
            view.setTag(viewHolder);
		}
		else
		{
            // BaseAdapter reports one view type by default, so the list may hand a header view to
            // an item row or the reverse; the null-field checks below catch that.
            viewHolder=(OrderCartViewHolder)convertView.getTag();
            view=convertView;
            // 复用的视图类型与当前行不符时重新创建
            if(((OrderCartItem)items.get(position)).sellerNickName!=null&&viewHolder.sellerNameText==null)
            {
                viewHolder=new OrderCartViewHolder(cartView);
                view=inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                viewHolder.sellerNameText =(TextView) view.findViewById(R.id.SellerNickName);
                viewHolder.totalPriceText =(TextView) view.findViewById(R.id.SotalPrice);
                viewHolder.messageEdit =(EditText) view.findViewById(R.id.txtMessage);
                view.setTag(viewHolder);
            }
            else if(((OrderCartItem)items.get(position)).sellerNickName==null&&viewHolder.titleText==null)
            {
                viewHolder=new OrderCartViewHolder(cartView);
                view=inflater.inflate(R.layout.shop_order_cart_item,null);
                viewHolder.titleText =(TextView) view.findViewById(R.id.Title);
                viewHolder.numText =(TextView) view.findViewById(R.id.num);
                viewHolder.skuNameText =(TextView) view.findViewById(R.id.SkuFullName);
                viewHolder.priceText =(TextView) view.findViewById(R.id.Price);
                view.findViewById(R.id.ShippingName);
                view.findViewById(R.id.PayName);
                viewHolder.shippingTypeText =(TextView) view.findViewById(R.id.shippingType);
                viewHolder.payTypeText =(TextView) view.findViewById(R.id.payType);
                viewHolder.discountYufeiLayout = (LinearLayout) view.findViewById(R.id.discount_yufei_layout);
                viewHolder.couponLayout = (RelativeLayout) view.findViewById(R.id.coupon_layout);
                viewHolder.yufeiLayout = (RelativeLayout) view.findViewById(R.id.yufei_layout);
                viewHolder.couponInfoText = (TextView) view.findViewById(R.id.coupon_info);
                viewHolder.yufeiPriceText = (TextView) view.findViewById(R.id.yufei_price);
                view.setTag(viewHolder);
            }
		}
        final OrderCartItem itemTemp=(OrderCartItem) items.get(position);
        if(((OrderCartItem)items.get(position)).sellerNickName!=null&&!this.equals(((OrderCartItem)items.get(position)).sellerNickName))
        {
            viewHolder.sellerNameText.setText(itemTemp.sellerNickName);
            // The total has two decimals after the cart view's price prefix, for example 12.5
            // becomes 12.50; the format follows the default locale.
            viewHolder.totalPriceText.setText(WeShopOrderCartView.getPricePrefix(cartView)+ String.format("%.2f",itemTemp.totalPrice));
            viewHolder.messageEdit.setOnTouchListener(new MessageTouchListener(this, position));
            // The previous watcher is kept in a keyed tag and removed first; otherwise a recycled
            // box would keep writing edits into the item it showed before.
            Object oldWatcher = viewHolder.messageEdit.getTag(R.id.txtMessage);
            if (oldWatcher instanceof TextWatcher) {
                viewHolder.messageEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            MessageTextWatcher messageWatcher = new MessageTextWatcher(this, itemTemp);
            viewHolder.messageEdit.addTextChangedListener(messageWatcher);
            viewHolder.messageEdit.setTag(R.id.txtMessage, messageWatcher);
            // Focus is cleared on every bind and given back only to the row at focusedPosition, so
            // a recycled box does not keep focus meant for another row.
            viewHolder.messageEdit.clearFocus();
            if(focusedPosition!=-1)
            {
                if(focusedPosition == position) {
                    viewHolder.messageEdit.requestFocus();
                }
            }
        }
        else
        {
            viewHolder.titleText.setText(itemTemp.title);
            // The count text is the number, then the piece string, then two spaces; for example, 3
            // gives 3, that label and the spaces.
            viewHolder.numText.setText(itemTemp.count + activity.getResources().getString(R.string.piece) + "  ");
            viewHolder.skuNameText.setText(itemTemp.skuFullName);
            viewHolder.priceText.setText(itemTemp.price.format());
            if(itemTemp.showOptions) {
                viewHolder.yufeiLayout.setVisibility(View.VISIBLE);
                // Shows the first shipping option's price text, so the shop's option list must not
                // be empty when showOptions is set.
                viewHolder.yufeiPriceText.setText(((ShippingOption) ((ArrayList) cartView.shippingOptions.get(itemTemp.shopId)).get(0)).priceText);
                viewHolder.discountYufeiLayout.setVisibility(View.VISIBLE);
                // Set for any selected coupon of any type; while it stays false, the text below
                // falls back to a discount or a prompt.
                boolean hasCoupon = false;
                if(((ArrayList) cartView.coupons.get(itemTemp.shopId)).size() > 0) {
                    viewHolder.couponLayout.setVisibility(View.VISIBLE);
                    for(int i = 0; i < ((ArrayList) cartView.coupons.get(itemTemp.shopId)).size(); i++) {
                        CouponItem couponTemp = (CouponItem) ((ArrayList) cartView.coupons.get(itemTemp.shopId)).get(i);
                        // Every selected coupon is handled in order, so if several are selected,
                        // the last one decides the text and the id passed to the cart view.
                        if(couponTemp.selected) {
                            switch (couponTemp.type) {
                                // Type 0 shows the shop discount text and the discount list, and
                                // passes -1 as the selected coupon id.
                                case 0: {
                                    viewHolder.couponInfoText.setText(activity.getResources().getString(R.string.shop_discount));
                                    viewHolder.discountYufeiLayout.setVisibility(View.VISIBLE);
                                    cartView.showDiscountList((List) cartView.shippingOptions.get(itemTemp.shopId), viewHolder.discountYufeiLayout);
                                    WeShopOrderCartView.setSelectedCouponId(cartView, -1);
                                    hasCoupon = true;
                                    break;
                                }
                                // Types 1 and 3 hide the discount list, show priceInfo with a
                                // coupon or cash-coupon unit, and pass the coupon's id; for
                                // example, priceInfo 5 on type 3 shows 5 followed by
                                // cash_coupon_yuan.
                                case 1: {
                                    viewHolder.discountYufeiLayout.setVisibility(View.GONE);
                                    viewHolder.couponInfoText.setText(couponTemp.priceInfo.text + activity.getResources().getString(R.string.coupon_yuan));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponTemp.id);
                                    hasCoupon = true;
                                    break;
                                }
                                case 3: {
                                    viewHolder.discountYufeiLayout.setVisibility(View.GONE);
                                    viewHolder.couponInfoText.setText(couponTemp.priceInfo.text + activity.getResources().getString(R.string.cash_coupon_yuan));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponTemp.id);
                                    hasCoupon = true;
                                    break;
                                }
                                // Other types set no text but still count as a coupon, so the
                                // fallback text is skipped.
                                default: {
                                    hasCoupon = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // With no coupons the section is hidden, yet the fallback text below is still
                    // written into it.
                    viewHolder.couponLayout.setVisibility(View.GONE);
                }
                if(!hasCoupon)
                {
                    // More than one shipping option shows the shop discount text with the option
                    // list; a single option shows the select-coupon prompt.
                    if(((ArrayList) cartView.shippingOptions.get(itemTemp.shopId)).size() > 1) {
                        viewHolder.couponInfoText.setText(activity.getResources().getString(R.string.shop_discount));
                        cartView.showDiscountList((List) cartView.shippingOptions.get(itemTemp.shopId), viewHolder.discountYufeiLayout);
                    } else {
                        viewHolder.couponInfoText.setText(activity.getResources().getString(R.string.select_coupon));
                    }
                }
            } else {
                // Without showOptions, all three sections are hidden so that a recycled row drops
                // a previous item's coupon state.
                viewHolder.discountYufeiLayout.setVisibility(View.GONE);
                viewHolder.yufeiLayout.setVisibility(View.GONE);
                viewHolder.couponLayout.setVisibility(View.GONE);
            }
            // Attached even when the coupon section is hidden; the listener opens the dialog for
            // this item's shop.
            viewHolder.couponLayout.setOnClickListener(new OrderCartCouponClickListener( this,itemTemp));
            // A pay or shipping type of 0 hides its label; any other value shows the matching
            // name.
            if(itemTemp.payType==0)
                viewHolder.payTypeText.setVisibility(View.GONE);
            else {
                viewHolder.payTypeText.setVisibility(View.VISIBLE);
                viewHolder.payTypeText.setText(itemTemp.payTypeName);
            }
            if(itemTemp.shippingType==0)
                viewHolder.shippingTypeText.setVisibility(View.GONE);
            else
            {
                viewHolder.shippingTypeText.setVisibility(View.VISIBLE);
                viewHolder.shippingTypeText.setText(itemTemp.shippingTypeName);
            }
        }
		return view;
	}
}
