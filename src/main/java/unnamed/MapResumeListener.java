package unnamed;

import com.valrador.client2783702.view.CListMapView;

public final class MapResumeListener implements DataCallback
{
	/**
	 * The argument is not kept; the shared static map view is the one resumed.
	 */
	public MapResumeListener(CListMapView mapView)
	{}

	@Override
	public final void onData()
	{
		CListMapView.getMapView().onResume();
	}
}
