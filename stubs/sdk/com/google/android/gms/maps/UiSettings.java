/*
 * Stand-in for Google's maps SDK UI settings (com.google.android.gms.maps.UiSettings), which no
 * package registry serves.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
