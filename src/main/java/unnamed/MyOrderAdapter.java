/*
 * Binds the user's orders to rows of the order list. Each bind shows the shop name, the first
 * goods item's image and title, the status, the price, the goods count, and up to two action
 * buttons. btn1 runs FirstActionClickListener, btn2 asks for confirmation of the second action
 * through ConfirmActionClickListener, and a tap on the row goes to OrderItemClickListener.
 * OrderListUpdater reassigns the orders field and notifies when later pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter {
    /**
     * Package-visible so the click listeners can reach the activity for dialogs and actions.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The initial empty list is replaced in the constructor and again by OrderListUpdater.
     */
    ArrayList orders = new ArrayList();
    final WeShopMyOrderView orderView;

    public MyOrderAdapter(WeShopMyOrderView weShopMyOrderView, BaseActivity activity,
                          AdapterCallback onApplySendMessageStatus, ArrayList orders) {
        super(activity, onApplySendMessageStatus, orders);
        this.orderView = weShopMyOrderView;
        this.activity = activity;
        // The string is the system name of the layout inflater service, the same value as
        // Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.orders = orders;
    }

    @Override
    public final int getCount() {
        return this.orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View createItemView(final int position, View rowView, ViewGroup parent) {
        OrderItemHolder holder;
        final ShopOrder order = (ShopOrder) this.orders.get(position);
        // A null order, an id of 0 or less, or missing or empty goods skips binding, and an
        // empty view without a tag is returned.
        if (order == null || order.id <= 0 || order.goods == null || order.goods.size() <= 0) {
            return new View(this.activity);
        }
        // Skipped rows come back as plain Views with no tag, so the tag check keeps such a
        // recycled view from being cast to OrderItemHolder; a fresh row is inflated instead.
        if (rowView == null || rowView.getTag() == null) {
            holder = new OrderItemHolder(this.orderView);
            rowView = this.inflater.inflate(R.layout.shop_myorder_item, null);
            holder.shopName = (TextView) rowView.findViewById(R.id.shopname);
            holder.goodImage = (ImageView) rowView.findViewById(R.id.imgGood);
            holder.orderStatus = (TextView) rowView.findViewById(R.id.txtOrderStatus);
            holder.desc = (TextView) rowView.findViewById(R.id.desc);
            holder.price = (TextView) rowView.findViewById(R.id.price);
            holder.num = (TextView) rowView.findViewById(R.id.num);
            holder.btn1 = (TextView) rowView.findViewById(R.id.btn1);
            holder.btn2 = (TextView) rowView.findViewById(R.id.btn2);
            rowView.setTag(holder);
        } else {
            holder = (OrderItemHolder) rowView.getTag();
        }
        holder.shopName.setText(order.shopName);
        // The image URL comes from the first goods item only, as does the title below.
        this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, ((OrderGoods) order.goods.get(0)).imageUrl, 0, 0), holder.goodImage, this.activity.defaultImage, 0, 0, null, 0);
        holder.orderStatus.setText(order.statusText);
        holder.desc.setText(((OrderGoods) order.goods.get(0)).title);
        holder.price.setText(order.price.format());
        // The # in the shopgoodnumber string is replaced by the goods count; three goods put 3 in
        // its place.
        holder.num.setText(this.activity.getString(R.string.shopgoodnumber).replace("#", String.valueOf(order.goods.size())));
        // btn1 needs one action and btn2 needs two. A missing button is gone and takes no space.
        if (order.actions == null || order.actions.size() <= 0) {
            holder.btn1.setVisibility(View.GONE);
        } else {
            holder.btn1.setVisibility(View.VISIBLE);
            holder.btn1.setText(((ActionItem) order.actions.get(0)).title);
            // Listeners are made anew on every bind so a recycled row acts on its current order,
            // not the one it showed before.
            holder.btn1.setOnClickListener(new FirstActionClickListener(this, order));
        }
        if (order.actions == null || order.actions.size() < 2) {
            holder.btn2.setVisibility(View.GONE);
        } else {
            holder.btn2.setVisibility(View.VISIBLE);
            holder.btn2.setText(((ActionItem) order.actions.get(1)).title);
            holder.btn2.setOnClickListener(new ConfirmActionClickListener(this, order));
        }
        rowView.setOnClickListener(new OrderItemClickListener(this, order));
        return rowView;
    }
}
