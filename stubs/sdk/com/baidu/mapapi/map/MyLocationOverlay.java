/*
 * Stand-in for Baidu's map SDK own-location overlay (com.baidu.mapapi.map.MyLocationOverlay), which
 * no package registry serves: shows the current fix and, when enabled, the compass.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
