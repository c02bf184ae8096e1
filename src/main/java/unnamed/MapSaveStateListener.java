/*
 * Saves the Baidu map view's instance state into the bundle given to saveState, so the map can
 * restore it later.
 */
package unnamed;

import android.os.Bundle;

import com.valrador.client2783702.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback 
{
	private CListMapView mapView;

	public MapSaveStateListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void saveState(Bundle outState)
	{
		CListMapView.getMapView(this.mapView).onSaveInstanceState(outState);
	}
}
