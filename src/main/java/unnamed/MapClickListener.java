/*
 * Clears the map view's current selection whenever the user taps the map itself rather than a
 * marker.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.valrador.client2783702.view.CListGMapView;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
   private CListGMapView mapView;

   public MapClickListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   public final void onMapClick(LatLng latLng) {
      this.mapView.clearSelection();
   }
}
