/*
 * Stand-in for Google's maps SDK point (com.google.android.gms.maps.model.LatLng), which no package
 * registry serves: a latitude and longitude in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
