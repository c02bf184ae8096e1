/*
 * Receives Baidu location fixes and copies latitude, longitude, radius as accuracy, and direction
 * into the map view's location data. It then hands that data to the location overlay, refreshes
 * the map and animates to the fix.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.valrador.client2783702.view.CListMapView;

public final class LocationListener2 implements BDLocationListener
{

	private CListMapView mapView;
	
	public LocationListener2(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	public final void onReceiveLocation(BDLocation location) 
	{
		// A null fix is ignored and the last shown position stays.
		if (location == null)
        {
            return ;
        }
		this.mapView.getLocationData(this.mapView).latitude = location.getLatitude();
		this.mapView.getLocationData(this.mapView).longitude = location.getLongitude();
		this.mapView.getLocationData(this.mapView).accuracy = location.getRadius();
		this.mapView.getLocationData(this.mapView).direction = location.getDerect();
		
		this.mapView.getLocationOverlay(this.mapView).setData(this.mapView.getLocationData(this.mapView));
		CListMapView.getMapView(this.mapView).refresh();
		// GeoPoint takes microdegrees, so degrees are scaled by 1E6 and truncated to int: 30.5
		// becomes 30500000. A handler message with what 1 is passed along with the animation.
		this.mapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(this.mapView.getLocationData(this.mapView).latitude*1E6), (int)(this.mapView.getLocationData(this.mapView).longitude*1E6)), this.mapView.getHandler(this.mapView).obtainMessage(1));
	}
	
	/**
	 * POI results are not used.
	 */
	public final void onReceivePoi(BDLocation poiLocation)
	{
		
	}

}
