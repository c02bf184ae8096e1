/*
 * Adapter for the nearby shop list, built over the view's shared shop list that the UI updater
 * appends to. Rows keep a ShopViewHolder2 in the view tag and are filled from ShopInfo with the
 * logo, name, business hours, distance and a discount marker. Rows are built in createItemView,
 * which overrides the base list adapter's row method; the base class also receives the load
 * listener and the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopAdapter extends BaseListAdapter {

    /**
     * The constructor replaces this with the same list it passes to the base class, so both read
     * one list.
     */
    private ArrayList shops = new ArrayList();
    private LayoutInflater inflater;
    private BaseActivity activity;
    private WeShopAroundView aroundView;

    ShopAdapter(WeShopAroundView weShopAroundView, BaseActivity ac, ListLoadListener list,
            final ArrayList data, ListView listView) {
        super(ac, list, data);
        aroundView = weShopAroundView;
        activity = ac;
        shops = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return shops.size();
    }

    public Object getItem(int position) {
        return (ShopInfo) shops.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    protected final View createItemView(int position, View convertView,
            ViewGroup parent) {
        ShopViewHolder2 holder;
        // Only a row tagged with a ShopViewHolder2 is reused, and anything else is inflated anew.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof ShopViewHolder2)) {
            convertView = inflater.inflate(R.layout.shop_around_listitem,
                    null);
            holder = new ShopViewHolder2(aroundView);
            holder.shopIcon = (RoundImageView) convertView
                    .findViewById(R.id.shopIcon);
            holder.discountFlag = (TextView) convertView
                    .findViewById(R.id.discount_flag);
            holder.shopName = (TextView) convertView
                    .findViewById(R.id.shopName);
            holder.openingTime = (TextView) convertView
                    .findViewById(R.id.openning_time);
            holder.distance = (TextView) convertView
                    .findViewById(R.id.distance);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder2) convertView.getTag();
        }

        ShopInfo s = (ShopInfo) shops.get(position);
        if (s != null) {
            // An empty logo URL skips loading, so the icon keeps whatever it showed before. The
            // name and distance checks below work the same way. Logos are requested at 70 by 70
            // with no placeholder.
            if (!s.logoUrl.equals("")) {
                activity.imageLoader.displayImage((Context) activity, s.logoUrl,
                        (ImageView) holder.shopIcon, null, 70, 70, "", 0);

            }

            if (!s.name.equals("")) {
                holder.shopName.setText(s.name);

            }
            // The hours text always starts with the fixed label prefix. An empty value falls back
            // to a fixed placeholder instead of leaving it blank.
            if (!s.businessHours.equals("")) {
                holder.openingTime.setText("营业时间: " + s.businessHours);

            } else {
                holder.openingTime.setText("营业时间: 暂无");
            }

            if (!s.distance.equals("")) {
                holder.distance.setText(s.distance);
            }

            // Only discount type 1 shows the marker, with fixed text on the pink color. Every
            // other value hides it with INVISIBLE, which keeps the marker's space so the row
            // layout does not shift.
            switch (s.discountType) {

                case 1:// 打折
                    holder.discountFlag.setVisibility(View.VISIBLE);
                    holder.discountFlag.setText("折");
                    holder.discountFlag
                            .setBackgroundColor(aroundView
                                    .getResources().getColor(
                                            R.color.shop_around_pink));

                    break;

                default:
                    holder.discountFlag.setVisibility(View.INVISIBLE);
                    break;
            }

        }

        return convertView;
    }

}
