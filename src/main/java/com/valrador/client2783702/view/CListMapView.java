/*
 * Puts a fetched list on a map. bind looks up the map and the locate button, creates the location
 * client and the own-location overlay, and gives the activity resume, stop and save-state
 * callbacks. It then starts load on a background thread. load hands its outcome back through the
 * shared Handler, so the error message, the stored page and MapSetupTask all run on the thread
 * that built the view. The static accessors give the listener and task objects built with this
 * view its private state; the view accessors return null until bind has run.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListMapPauser;
import unnamed.ContentPage;
import unnamed.ImageUtils;
import unnamed.ListQuery;
import unnamed.LocationListener2;
import unnamed.MapDestroyListener;
import unnamed.MapLocateClickListener;
import unnamed.MapOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;

/**
 * A list on a Baidu map (action type 1110): its entries (detail.mapItem) as markers, the map
 * centred on the first entry's place. A tap on a marker shows its title in a popup, a second tap
 * opens it. The locate button toggles following the current location.
 */
public class CListMapView extends LinearLayout {

	private BaseActivity activity;
	private MapView mapView;
	private View popupView;
	/**
	 * Created together with the view, so it posts to the thread that constructs the view; load
	 * relies on this to get off its worker thread.
	 */
	private final Handler handler = new Handler();
	private ListQuery queryParams;
	private ContentPage loadResult;
	private MapOverlay overlay;
	/**
	 * Final, so getOverlayItems always hands out this same list instance.
	 */
	private final ArrayList overlayItems = new ArrayList();
	/**
	 * Starts at -1 and keeps that value until setSelectedIndex stores another.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private LocationClient locationClient;
	/**
	 * Final and created once, so getLocationData always returns the same object for the location
	 * listener to fill.
	 */
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private Button locateButton;
	private CListMapPauser pauser;

	public CListMapView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Attaches the clistmap layout under this view; every findViewById call in bind depends on
		// it having run.
		inflate(context, R.layout.clistmap, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.queryParams = new ListQuery(item);
		mapView = (MapView) findViewById(R.id.mapview);
		this.locateButton = (Button) findViewById(R.id.locate);
		this.locateButton.setOnClickListener(new MapLocateClickListener(this));
		// It is only created and given its listener here; nothing in this file starts it.
		this.locationClient = new LocationClient(activity);
		this.locationClient.registerLocationListener(new LocationListener2(this));
		this.locationOverlay = new MyLocationOverlay(mapView);
		this.pauser = new CListMapPauser(this);
		activity.setResumeCallback(new MapResumeListener(this));
		activity.setStopAction(new MapDestroyListener(this));
		activity.setSaveStateCallback(new MapSaveStateListener(this));
		// The fetch runs off the thread that called bind; anything it produces comes back only
		// through handler.
		new Thread(new Runnable() {
			public void run() {
				load();
			}
		}).start();
	}

	/** Fetches the list; with entries, the map is set up on the main thread. */
	private void load() {
		try {
			final ContentPage page = ImageUtils.fetchPage(activity, queryParams, "", 1, 0, 100);
			handler.post(new Runnable() {
				public void run() {
					activity.hideLoading();
					// A page whose status fails shows its message. A successful page with no
					// entries only hides the loading indicator, which leaves loadResult null and
					// the map unset.
					if (!page.status.success) {
						activity.showLoadError(page.status.message);
					} else if (page.entries.size() > 0) {
						// Stored before MapSetupTask runs, and run is called directly rather than
						// on a thread, so getLoadResult already returns this page inside the task.
						loadResult = page;
						new MapSetupTask(CListMapView.this).run();
					}
				}
			});
		} catch (final Exception e) {
			handler.post(new Runnable() {
				public void run() {
					activity.hideLoading();
					activity.showLoadError(activity.getString(R.string.loadfailed));
				}
			});
		}
	}

	/** Adds the own-location overlay once, before the first fix is shown. */
	public static void initLocation(CListMapView view) {
		// The contains check means repeated calls add the overlay at most once.
		if (!view.mapView.getOverlays().contains(view.locationOverlay)) {
			view.mapView.getOverlays().add(view.locationOverlay);
		}
	}

	public static MapView getMapView(CListMapView view) {
		return view.mapView;
	}

	public static View getPopupView(CListMapView view) {
		return view.popupView;
	}

	public static void setPopupView(CListMapView view, View popupView) {
		view.popupView = popupView;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	/**
	 * Returns the activity rather than the view's own Context.
	 */
	public static Context getContext(CListMapView view) {
		return view.activity;
	}

	public static ContentPage getLoadResult(CListMapView view) {
		return view.loadResult;
	}

	/**
	 * Asks mapView for its controller on each call instead of keeping one.
	 */
	public static MapController getMapController(CListMapView view) {
		return view.mapView.getController();
	}

	public static MapOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}
