package unnamed;

import android.os.Bundle;

import com.valrador.client2783702.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback 
{
	public MapSaveStateListener(CListMapView mapView)
	{}

	@Override
	public final void saveState(Bundle outState)
	{
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
