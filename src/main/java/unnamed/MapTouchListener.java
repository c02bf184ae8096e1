/*
 * On any touch it calls mapHelper.release() and returns false, so the touch is not consumed and
 * still reaches the map.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
   private CListGMapView mapView;

   public MapTouchListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      this.mapView.mapHelper.release();
      return false;
   }
}
