/*
 * Switches the map's my-location mode on or off, changing the map layer, compass, button icon and
 * the view's flag together. When turning it on, it opens the system location settings if location
 * services are off. Otherwise, if the API client is connected, it moves the camera to the last
 * known location.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGMapView;

final class LocateRunnable implements Runnable {
   private LocateClickListener listener;

   LocateRunnable(LocateClickListener listener) {
      this.listener = listener;
   }

   public final void run() {
      Intent intent;
      if(CListGMapView.isMyLocationOn(this.listener.mapView)) {
         CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
         CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
         CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
         CListGMapView.setMyLocationOn(this.listener.mapView, false);
      } else {
         CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
         CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
         CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
         CListGMapView.setMyLocationOn(this.listener.mapView, true);
         // The flag is already on before this check, so returning from the settings screen leaves
         // the mode on.
         if(!CListGMapView.isLocationServiceEnabled(this.listener.mapView)) {
            intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            this.listener.mapView.startActivity(intent);
         } else if(CListGMapView.getApiClient(this.listener.mapView) != null && CListGMapView.getApiClient(this.listener.mapView).isConnected()) {
            // Animates the camera to zoom level 14, centred on the client's last known latitude
            // and longitude.
            CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getApiClient(this.listener.mapView).getLastLocation().getLatitude(), CListGMapView.getApiClient(this.listener.mapView).getLastLocation().getLongitude()), 14.0F));
         }
      }

   }
}
