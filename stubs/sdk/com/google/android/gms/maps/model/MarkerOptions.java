/*
 * Stand-in for Google's maps SDK marker options (com.google.android.gms.maps.model.MarkerOptions),
 * which no package registry serves: a new marker's position and title.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
