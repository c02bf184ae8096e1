/*
 * Supplies the rows of the payment list. Each row is inflated from paylistitem, shows the option's
 * name and an icon chosen by pay type, and gets a PayItemClickListener for its position. The items
 * field refers to the activity's own payItems list rather than a copy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

import java.util.ArrayList;

/**
 * 用于填装支付界面
 */
public final class PayListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList items;
    Context context;
    final WeShopPayActivity activity;


    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int postion) {
        return this.items.get(postion);
    }

    @Override
    public final long getItemId(int postion) {
        return postion;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a fresh row and attaches a new
        // listener.
        View paylistitem = inflater.inflate(R.layout.paylistitem, null);
        ImageView icon = (ImageView) paylistitem.findViewById(R.id.listicon);
        TextView payname = (TextView) paylistitem.findViewById(R.id.name);
        // Types 3, 4 and 5 use fixed drawable names; any other type builds paylogo_ plus its
        // number. So types 1 and 3 both show paylogo_1, and types 2 and 4 both show paylogo_2.
        // getIdentifier returns 0 when no drawable has the name.
        if (((PayItem) this.items.get(position)).payType == 3)
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
        else if (((PayItem) this.items.get(position)).payType == 4) {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
        } else if (((PayItem) this.items.get(position)).payType == 5) {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
        } else {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem) this.items.get(position)).payType, "drawable", activity.getPackageName()));
        }
        payname.setText(((PayItem) this.items.get(position)).name);
        paylistitem.setOnClickListener(new PayItemClickListener(this, position));
        return paylistitem;
    }

    public PayListAdapter(WeShopPayActivity activity, Context context) {
        this.activity = activity;
        this.items = activity.payItems;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");

    }
}
