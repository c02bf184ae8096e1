package com.valrador.client2783702.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MapCardActivity;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.CloseMapClickListener;
import unnamed.ContentPage;
import unnamed.GridEntry;
import unnamed.ImageUtils;
import unnamed.ListQuery;
import unnamed.LocateClickListener;
import unnamed.MapClickListener;
import unnamed.MapHelperClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoAdapter;

/**
 * A list on a Google map (action type 1111, its own screen): the entries (detail.mapItem) as
 * markers, the camera on the first entry's place. A tap on a marker shows its title, a second tap
 * opens it, a tap on the map clears the pick. The locate button toggles the my-location layer and
 * centres on the last known location (LocationManager); the refresh button loads the list anew.
 */
public class CListGMapView extends Activity {

	public final Handler handler = new Handler();
	public MapHelper mapHelper;
	private GoogleMap map;
	private Button locationButton;
	private boolean myLocationOn;
	private LastLocationClient apiClient;
	private ListQuery query;
	private final ArrayList markers = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private Marker selected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clistgmap);
		query = new ListQuery((ActionItem) getIntent().getSerializableExtra("ActionItem"));
		MapView mapView = (MapView) findViewById(R.id.gmapview);
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoAdapter(this));
		map.setOnMapClickListener(new MapClickListener(this));
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker marker) {
				return markerClicked(marker);
			}
		});
		mapView.setOnTouchListener(new MapTouchListener(this));
		locationButton = (Button) findViewById(R.id.locate);
		locationButton.setOnClickListener(new LocateClickListener(this));
		findViewById(R.id.close).setOnClickListener(new CloseMapClickListener(this));
		findViewById(R.id.map_refresh).setOnClickListener(new MapHelperClickListener(this));
		apiClient = new LastLocationClient(this);
		mapHelper = new MapHelper();
		mapHelper.refresh();
	}

	/** The first tap on a marker picks it (its info window); a second one opens its entry. */
	private boolean markerClicked(Marker marker) {
		if (marker != selected) {
			clearSelection();
			selected = marker;
			marker.showInfoWindow();
			return true;
		}
		GridEntry entry = (GridEntry) entries.get(markers.indexOf(marker));
		clearSelection();
		if (entry.actions != null && entry.actions.size() > 0) {
			ActionItem ai = (ActionItem) entry.actions.get(0);
			for (int i = 0; i < entry.actions.size(); i++) {
				if (((ActionItem) entry.actions.get(i)).selected) {
					ai = (ActionItem) entry.actions.get(i);
					break;
				}
			}
			if (ai.type == 16) {
				startActivity(new Intent(this, MapCardActivity.class).putExtra("mapitem", entry.detail.mapItem));
			} else {
				ActionHandler.handle(this, ai, null);
			}
		}
		return true;
	}

	/** No marker is picked any more. */
	public void clearSelection() {
		if (selected != null) {
			selected.hideInfoWindow();
		}
		selected = null;
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static Button getLocationButton(CListGMapView view) {
		return view.locationButton;
	}

	public static boolean isMyLocationOn(CListGMapView view) {
		return view.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView view, boolean on) {
		view.myLocationOn = on;
	}

	public static boolean isLocationServiceEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LastLocationClient getApiClient(CListGMapView view) {
		return view.apiClient;
	}

	/**
	 * Loads the list and puts its located entries on the map; while following (until the map is
	 * touched), the camera goes to the first entry's place.
	 */
	public final class MapHelper {
		private boolean following = true;

		public void refresh() {
			new Thread(new Runnable() {
				public void run() {
					try {
						final ContentPage page = ImageUtils.fetchPage(CListGMapView.this, query, "", 1, 0, 100);
						handler.post(new Runnable() {
							public void run() {
								show(page);
							}
						});
					} catch (Exception e) {
						handler.post(new Runnable() {
							public void run() {
								ActionHandler.showError(CListGMapView.this, getString(R.string.loadfailed), null);
							}
						});
					}
				}
			}).start();
		}

		/** The user moves the map: the camera stays where they put it. */
		public void release() {
			following = false;
		}

		private void show(ContentPage page) {
			if (!page.status.success) {
				ActionHandler.showError(CListGMapView.this, page.status.message, page.status);
				return;
			}
			clearSelection();
			map.clear();
			markers.clear();
			entries.clear();
			for (Object o : page.entries) {
				GridEntry entry = (GridEntry) o;
				if (entry.detail == null || entry.detail.mapItem.latitude.equals("") || entry.detail.mapItem.longitude.equals("")) {
					continue;
				}
				markers.add(map.addMarker(new MarkerOptions().title(entry.detail.mapItem.title).position(new LatLng(
						Double.parseDouble(entry.detail.mapItem.latitude), Double.parseDouble(entry.detail.mapItem.longitude)))));
				entries.add(entry);
			}
			if (following && page.entries.size() > 0) {
				GridEntry.Point p = ((GridEntry) page.entries.get(0)).place.point;
				if (!p.latitude.equals("") && !p.longitude.equals("")) {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(p.latitude), Double.parseDouble(p.longitude)), 14.0F));
				}
			}
		}
	}

	/** The last known location, from Android's LocationManager; connected once it has one. */
	public static final class LastLocationClient {
		private final Context context;

		LastLocationClient(Context context) {
			this.context = context;
		}

		public boolean isConnected() {
			return getLastLocation() != null;
		}

		public Location getLastLocation() {
			return ImageUtils.lastLocation(context);
		}
	}
}
