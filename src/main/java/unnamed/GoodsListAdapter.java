/*
 * Binds an order detail's product list to rows of two kinds. A product with goodsInfo gets a goods
 * row showing image, optional status, description, SKU, price, count and up to two action buttons.
 * A product without goodsInfo gets a receiver row, filled from the order's receiver and orderInfo
 * rather than from the product. Button clicks and row clicks go to listener objects built with
 * this adapter and the product.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class GoodsListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-visible host activity; it supplies the inflater, the image loader, the default
	 * image, strings and colors.
	 */
	BaseActivity activity;
	private OrderDetailResponse orderDetail;

    public GoodsListAdapter(WeShopOrderDetailPage weShopOrderDetailPage,
                            BaseActivity baseactivity,OrderDetailResponse orderDetailResponseItem) {
		activity = baseactivity;
		// The string is the value of Context.LAYOUT_INFLATER_SERVICE, so the result is the
		// activity's LayoutInflater.
		inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        orderDetail = orderDetailResponseItem;
	}

    @Override
    public final int getCount() {
		return orderDetail.products.size();
	}

    @Override
    public final Object getItem(int i) {
		return orderDetail.products.get(i);
	}

    @Override
    public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
        // A null entry skips every binding step and returns the passed-in view unchanged, which
        // may be null.
        OrderProduct productItem = (OrderProduct) orderDetail.products.get(i);
        if(productItem!=null)
        {
            if(productItem.goodsInfo!=null)
            {
                GoodsViewHolder viewHolder;
                // A recycled view is reused only if it carries a tag; otherwise a fresh goods
                // layout is inflated and its views are looked up once into a new holder.
                if(view!=null&&view.getTag()!=null)
                    viewHolder =(GoodsViewHolder) view.getTag();
                else
                {
                    viewHolder=new GoodsViewHolder(this);
                    view= inflater.
                            inflate(R.layout.shop_orderdetail_goodsitem, null);
                    viewHolder.image=(ImageView)view.findViewById(R.id.imgGood);
                    viewHolder.statusText =(TextView) view.findViewById(R.id.statusname);
                    viewHolder.descText =(TextView) view.findViewById(R.id.desc);
                    viewHolder.skuText =(TextView) view.findViewById(R.id.skuname);
                    viewHolder.priceText =(TextView) view.findViewById(R.id.price);
                    viewHolder.countText =(TextView) view.findViewById(R.id.num);
                    viewHolder.firstButton =(TextView) view.findViewById(R.id.btn1);
                    viewHolder.secondButton =(TextView) view.findViewById(R.id.btn2);
                }
                // ImageUtils.loadImage builds the image source from the product's image value, and
                // the activity's shared imageLoader displays it together with
                // activity.defaultImage.
                activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, productItem.image, 0, 0),viewHolder.image,
                        activity.defaultImage, 0, 0, null, 0);
                // Visibility is set in both branches because a recycled row may still show the
                // previous product's status.
                if((productItem.statusName==null)|| productItem.statusName.equals(""))
                    viewHolder.statusText.setVisibility(View.GONE);
                else
                {
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText(productItem.statusName);
                }
                viewHolder.descText.setText(productItem.description);
                viewHolder.skuText.setText(productItem.skuName);
                viewHolder.priceText.setText(productItem.price.format());
                // The count text is the shopcount string followed by the number; for example, a
                // count of 2 gives that label with 2 appended.
                viewHolder.countText.setText(activity.getString(R.string.shopcount)+productItem.count);
                // Null actions hide both buttons; otherwise only the first two entries can show,
                // and a missing or null entry hides its button.
                if(productItem.actions!=null)
                {
                    if(productItem.actions.size()>0&&productItem.actions.get(0)!=null)
                    {
                        viewHolder.firstButton.setVisibility(View.VISIBLE);
                        viewHolder.firstButton.setText(((ActionItem) productItem.actions.get(0)).title);
                        // Types 244 and 245 get the base-color background with listsummarycolor
                        // text; any other type, for example 10, gets the red background with white
                        // text.
                        if((((ActionItem) productItem.actions.get(0)).type!=244)&&
                                (((ActionItem) productItem.actions.get(0)).type!=245))
                        {
                            viewHolder.firstButton.setBackgroundResource(R.drawable.bg_button_shopred);
                            viewHolder.firstButton.setTextColor(Color.WHITE);
                        }
                        else
                        {
                            viewHolder.firstButton.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            viewHolder.firstButton.
                            setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        }
                        // A new listener is attached on every bind, so a recycled button acts on
                        // the product now shown and not on the earlier one.
                        viewHolder.firstButton.setOnClickListener(new FirstActionClickListener(this, productItem));
                    }
                    else
                        viewHolder.firstButton.setVisibility(View.GONE);
                    // Checking size()>1 before get(1) keeps a one-action product from throwing;
                    // the same style rules as for the first button apply.
                    if(productItem.actions.size()>1&&productItem.actions.get(1)!=null)
                    {
                        viewHolder.secondButton.setVisibility(View.VISIBLE);
                        viewHolder.secondButton.setText(((ActionItem) productItem.actions.get(1)).title);
                        if((((ActionItem) productItem.actions.get(1)).type!=244)&&
                                (((ActionItem) productItem.actions.get(1)).type!=245))
                        {
                            viewHolder.secondButton.setBackgroundResource(R.drawable.bg_button_shopred);
                            viewHolder.secondButton.setTextColor(Color.WHITE);
                        }
                        else
                        {
                            viewHolder.secondButton.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            viewHolder.secondButton.
                            setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        }
                        viewHolder.secondButton.setOnClickListener(new SecondActionClickListener(this, productItem));
                    }
                    else
                        viewHolder.secondButton.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.firstButton.setVisibility(View.GONE);
                    viewHolder.secondButton.setVisibility(View.GONE);
                }
                // The whole row is clickable too, with its own listener for the same product.
                view.setOnClickListener(new GoodsItemClickListener(this, productItem));
            }
            else
            {
                ReceiverViewHolder viewHolder;
                // Receiver rows follow the same reuse rule as goods rows: any tagged view is
                // reused, otherwise the receiver layout is inflated.
                if(view!=null&&view.getTag()!=null)
                    viewHolder =(ReceiverViewHolder) view.getTag();
                else
                {
                    viewHolder=new ReceiverViewHolder(this);
                    view= inflater.
                            inflate(R.layout.shop_orderdetail_receiveritem, null);
                    viewHolder.nameText =(TextView) view.findViewById(R.id.receivername);
                    viewHolder.phoneText =(TextView) view.findViewById(R.id.receivertel);
                    viewHolder.addressText =(TextView) view.findViewById(R.id.receivernaddress);
                    viewHolder.createTimeText =(TextView) view.findViewById(R.id.ordercreatetime);
                    viewHolder.orderNumberText =(TextView) view.findViewById(R.id.ordernumber);
                }
                // These values come from the order, not the product, so every product without
                // goodsInfo shows the same receiver and order number.
                viewHolder.nameText.setText(orderDetail.receiver.name);
                viewHolder.phoneText.setText(orderDetail.receiver.phone);
                viewHolder.addressText.setText(orderDetail.receiver.address);
                viewHolder.createTimeText.setText(orderDetail.orderInfo.createTime);
                viewHolder.orderNumberText.setText(orderDetail.orderInfo.orderNumber);
            }
        }
		return view;
	}
}
