/*
 * List adapter for the district picker dialog, with one row per CityItem in the list given to the
 * constructor. Each row shows the district name. Rows keep a DistrictViewHolder in the view tag,
 * so the name label is looked up once per inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopAroundView;

import java.util.ArrayList;

public final class DistrictAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list directly.
     */
    private ArrayList districts = new ArrayList();

    private LayoutInflater inflater;
    private WeShopAroundView aroundView;

    public DistrictAdapter(WeShopAroundView weShopAroundView, BaseActivity ac,
            final ArrayList data) {
        aroundView = weShopAroundView;
        districts = data;
        inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return districts.size();
    }

    @Override
    public final Object getItem(int position) {
        return (CityItem) districts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DistrictViewHolder holder;
        // A recycled row is reused only if its tag is a DistrictViewHolder. A missing tag or any
        // other tag inflates a fresh row.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof DistrictViewHolder)) {
            convertView = inflater.inflate(R.layout.shop_around_dialog_item,
                    null);
            holder = new DistrictViewHolder(aroundView);

            holder.districtName = (TextView) convertView
                    .findViewById(R.id.districtName);
            convertView.setTag(holder);
        } else {
            holder = (DistrictViewHolder) convertView.getTag();
        }

        CityItem s = (CityItem) districts.get(position);
        // A null entry leaves the reused row showing its previous name.
        if (s != null) {

            holder.districtName.setText(s.name);
        }
        return convertView;
    }

}
