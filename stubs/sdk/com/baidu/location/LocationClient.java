/*
 * Stand-in for Baidu's location SDK client (com.baidu.location.LocationClient), which no package
 * registry serves. The fix comes from Android's LocationManager (the last known location of any
 * provider); requestLocation hands it to the listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0 when a request was made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			try {
				Location l = manager.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			} catch (SecurityException e) {
				// no permission: no fix from this provider
			}
		}
		final BDLocation fix = best == null ? null
				: new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(), best.getBearing());
		new Handler(Looper.getMainLooper()).post(() -> {
			for (BDLocationListener listener : new ArrayList<>(listeners)) {
				listener.onReceiveLocation(fix);
			}
		});
		return 0;
	}
}
