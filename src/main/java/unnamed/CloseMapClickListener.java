/*
 * Click handler that finishes the map activity, closing the map screen.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGMapView;

public final class CloseMapClickListener implements View.OnClickListener {
   private CListGMapView mapView;

   public CloseMapClickListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   public final void onClick(View v) {
      this.mapView.finish();
   }
}
