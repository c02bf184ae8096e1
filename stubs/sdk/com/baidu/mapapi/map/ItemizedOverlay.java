/*
 * Stand-in for Baidu's map SDK marker overlay (com.baidu.mapapi.map.ItemizedOverlay), which no
 * package registry serves: markers drawn with one drawable; a tap on a marker calls onTap(index),
 * a tap elsewhere onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	protected final Drawable marker;
	protected final MapView mapView;
	private final List<OverlayItem> items = new ArrayList<>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
