package unnamed;

import com.valrador.client2783702.view.CListMapView;

public class CListMapPauser {
    // constructor
    public CListMapPauser(CListMapView mapView) {
    }

    // pause map
    public void pause() {
        // Pauses the map through the static getMapView(). The constructor argument is not used.
        CListMapView.getMapView().onPause();
    }
}
