/*
 * Stand-in for Baidu's map SDK location data (com.baidu.mapapi.map.LocationData), which no package
 * registry serves: the fix a MyLocationOverlay shows.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
