package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * The rows of the area picker: the places picked on earlier levels first (shaded), then the
 * places of this level. A tap goes to CityClickListener.
 */
public final class CityListAdapter extends BaseAdapter {
	final WeShopSelectCityView cityView;
	final ArrayList cities;
	private BaseActivity activity;

	public CityListAdapter(WeShopSelectCityView cityView, BaseActivity activity, ArrayList cities) {
		this.cityView = cityView;
		this.activity = activity;
		this.cities = cities;
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return cities.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.shop_city_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.cityname)).setText(((CityItem) cities.get(position)).name);
		// mode: 0 the province picked, 1 the city picked, 2 a place of this level; the same resting
		// colours as TouchHighlightListener's
		int mode = position < WeShopSelectCityView.getLevel(cityView) ? position : 2;
		String shade = activity.getString(R.color.listcolor2);
		if (mode == 0) {
			convertView.setBackgroundColor(Color.parseColor(shade));
		} else if (mode == 1) {
			convertView.setBackgroundColor(Color.parseColor(shade.replace("#ff", "#7f")));
		} else {
			convertView.setBackgroundColor(Color.WHITE);
		}
		convertView.setOnTouchListener(new TouchHighlightListener(this, mode));
		convertView.setOnClickListener(new CityClickListener(this, position));
		return convertView;
	}
}
