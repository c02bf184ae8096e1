/*
 * Inflates the map info layout and hands six of its views to MapCardActivity (picture, title,
 * vehicle, address, phone text and phone row), then calls finishBinding after all six are set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MapCardActivity;

public final class MapInfoView extends LinearLayout {
  public MapInfoView(MapCardActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.map_info, this);
    // Each findViewById result is cast to the view type expected in map_info; a different type in
    // the layout throws ClassCastException here.
    MapCardActivity.bindPicture(activity, (ImageView) findViewById(R.id.picture));
    MapCardActivity.bindTitle(activity, (TextView) findViewById(R.id.title));
    MapCardActivity.bindVehicle(activity, (TextView) findViewById(R.id.vehicleText));
    MapCardActivity.bindAddress(activity, (TextView) findViewById(R.id.addressText));
    MapCardActivity.bindPhone(activity, (TextView) findViewById(R.id.phonetemptext));
    MapCardActivity.bindPhoneLayout(activity, (RelativeLayout) findViewById(R.id.layout_phone));
    MapCardActivity.finishBinding(activity);
  }
}
