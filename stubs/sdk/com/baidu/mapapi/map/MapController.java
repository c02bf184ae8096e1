/*
 * Stand-in for Baidu's map SDK controller (com.baidu.mapapi.map.MapController), which no package
 * registry serves: zoom and centre of a MapView.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		mapView.zoom = zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void enableClick(boolean enabled) {
		mapView.setClickable(enabled);
	}

	/** Moves the centre to the point, then sends the message (if any). */
	public void animateTo(GeoPoint point, Message done) {
		mapView.center = point;
		if (done != null) {
			done.sendToTarget();
		}
	}
}
