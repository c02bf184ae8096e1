/*
 * Stand-in for Baidu's location SDK fix (com.baidu.location.BDLocation), which no package registry
 * serves.
 */
package com.baidu.location;

/**
 * Holds only four constructor-set values with no setters, unlike Baidu's settable class.
 */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public BDLocation(double latitude, double longitude, float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}
}
