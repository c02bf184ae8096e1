/*
 * Toggles the map's my-location mode by posting a LocateRunnable to the map view's handler; the
 * map field is package-visible so that runnable can reach it.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {
   final CListGMapView mapView;

   public LocateClickListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   public final void onClick(View v) {
      this.mapView.handler.post(new LocateRunnable(this));
   }
}
