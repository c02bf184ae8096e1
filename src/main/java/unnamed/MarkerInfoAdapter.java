/*
 * Supplies a custom info window for map markers. One layout is inflated once and reused for every
 * marker, with only its title text changed. getInfoContents returns null because getInfoWindow
 * already builds the whole window.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGMapView;

public final class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
   private final View infoView;

   public MarkerInfoAdapter(CListGMapView mapView) {
      this.infoView = mapView.getLayoutInflater().inflate(R.layout.map_popview, null);
   }

   public final View getInfoContents(Marker marker) {
      return null;
   }

   public final View getInfoWindow(Marker marker) {
      View view = this.infoView;
      String title = marker.getTitle();
      TextView titleUi = (TextView)view.findViewById(R.id.title);
      // A null title sets empty text, so the shared view never keeps the previous marker's title.
      if(title != null) {
         SpannableString snippet = new SpannableString(title);
         // -1 is 0xFFFFFFFF, opaque white, applied across the full title.
         snippet.setSpan(new ForegroundColorSpan(-1), 0, snippet.length(), 0);
         titleUi.setText(snippet);
      } else {
         titleUi.setText("");
      }

      return this.infoView;
   }
}
