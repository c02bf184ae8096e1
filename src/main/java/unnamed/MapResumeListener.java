/*
 * On each data callback, resumes the Baidu map view held by the CListMapView.
 */
package unnamed;

import com.valrador.client2783702.view.CListMapView;

public final class MapResumeListener implements DataCallback
{
	private CListMapView mapView;

	public MapResumeListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onData()
	{
		CListMapView.getMapView(this.mapView).onResume();
	}
}
