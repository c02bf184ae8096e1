/*
 * Stop action for the map screen: stops the location client when one exists, then destroys the
 * Baidu map view.
 */
package unnamed;

import com.valrador.client2783702.view.CListMapView;

public final class MapDestroyListener implements StopAction
{
	private CListMapView mapView;
	
	public MapDestroyListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	@Override
	public final void execute()
	{
		if ( this.mapView.getLocationClient(this.mapView) != null )
		{
			this.mapView.getLocationClient(this.mapView).stop();
		}
    	CListMapView.getMapView(this.mapView).destroy();
	}
}
