/*
 * Stand-in for Google's maps SDK camera move (com.google.android.gms.maps.CameraUpdate), which no
 * package registry serves: a target and zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
