/*
 * Stand-in for Google's maps SDK camera moves (com.google.android.gms.maps.CameraUpdateFactory),
 * which no package registry serves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
