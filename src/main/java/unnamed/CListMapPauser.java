/*
 * Holds one map list view and, when pause is called, forwards onPause to the map view obtained
 * from it through CListMapView.getMapView.
 */
package unnamed;

import com.valrador.client2783702.view.CListMapView;

public class CListMapPauser {
    private CListMapView mapView;

    // constructor
    public CListMapPauser(CListMapView mapView) {
        this.mapView = mapView;
    }

    // pause map
    public void pause() {
        CListMapView.getMapView(this.mapView).onPause();
    }
}
