/*
 * Click handler that asks the map view's mapHelper to refresh; it passes no state of its own.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGMapView;

public final class MapHelperClickListener implements View.OnClickListener {
   private CListGMapView mapView;

   public MapHelperClickListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   public final void onClick(View v) {
      this.mapView.mapHelper.refresh();
   }
}
