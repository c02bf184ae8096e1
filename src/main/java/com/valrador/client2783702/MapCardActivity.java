/*
 * Shows one map entry as a screen: a map over an info panel. onCreate reads the "mapitem" extra,
 * works out an 80 dp picture size, centres the map when both coordinates are present, and stacks
 * the map above a MapInfoView. The panel's views are handed back through the static bind methods;
 * finishBinding then posts a MapCardLoader, which reads the item, the picture size and the bound
 * views through the static getters. The map's resume, pause and destroy follow the activity's.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import unnamed.AppUtils;
import unnamed.GridEntry;
import unnamed.ImageLoader;
import unnamed.MapCardLoader;
import unnamed.MapInfoView;

/**
 * A map entry's card (extra "mapitem", a GridEntry.MapItem): a map centred on its point, then its
 * picture, title, vehicle, address and phone; a tap on the phone opens the dialer.
 */
public class MapCardActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * The drawable handed to the image loading as the default picture.
	 */
	public int defaultImage = com.shemi.xiaoqingren.zch.R.drawable.roundliview_bg;
	private final Handler handler = new Handler();
	private GridEntry.MapItem info;
	private int imageSize;
	private ImageView picture;
	private TextView titleView;
	private TextView vehicleView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;
	private MapView map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		info = (GridEntry.MapItem) getIntent().getSerializableExtra("mapitem");
		// The picture's side length in pixels, from 80 dp converted by AppUtils.dipToPx.
		imageSize = AppUtils.dipToPx(this, 80.0F);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		map = new MapView(this);
		// An empty latitude or longitude skips the zoom and centring, leaving the map at its own
		// defaults; a non-empty value that is not a number makes parseDouble throw.
		if (!info.latitude.equals("") && !info.longitude.equals("")) {
			map.getController().setZoom(16);
			// GeoPoint takes degrees times one million as ints, so a latitude of "39.915" becomes
			// 39915000; digits past the sixth decimal are cut off by the cast.
			map.getController().setCenter(new GeoPoint((int) (Double.parseDouble(info.latitude) * 1E6),
					(int) (Double.parseDouble(info.longitude) * 1E6)));
		}
		// Height 0 with weight 1 lets the map take all the height that the info panel below (full
		// width, wrapping its content) leaves free.
		root.addView(map, new LinearLayout.LayoutParams(-1, 0, 1));
		root.addView(new MapInfoView(this, this), new LinearLayout.LayoutParams(-1, -2));
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map resumes after the activity, and in onPause it pauses before the activity does.
		map.onResume();
	}

	@Override
	protected void onPause() {
		map.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		map.destroy();
		super.onDestroy();
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}

	/** All views are bound: fill them. */
	public static void finishBinding(MapCardActivity activity) {
		// Posted rather than run directly, so the loading happens on a later pass of the main
		// thread's message loop, after the caller has returned.
		activity.handler.post(new MapCardLoader(activity));
	}

	public static void bindPicture(MapCardActivity activity, ImageView view) {
		activity.picture = view;
	}

	public static void bindTitle(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static void bindVehicle(MapCardActivity activity, TextView view) {
		activity.vehicleView = view;
	}

	public static void bindAddress(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static void bindPhone(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static void bindPhoneLayout(MapCardActivity activity, RelativeLayout view) {
		activity.phoneLayout = view;
	}

	/**
	 * These getters give MapCardLoader the state it fills from; the bound views stay null until
	 * their bind method has run.
	 */
	public static GridEntry.MapItem getInfo(MapCardActivity activity) {
		return activity.info;
	}

	public static int getImageSize(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static ImageView getPicture(MapCardActivity activity) {
		return activity.picture;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static TextView getVehicleView(MapCardActivity activity) {
		return activity.vehicleView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
		return activity.phoneLayout;
	}
}
