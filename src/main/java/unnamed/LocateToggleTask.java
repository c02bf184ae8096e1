/*
 * Flips the map view's locating flag and brings tracking in line with it. When switched on, it
 * starts the location client if needed, initialises location, requests a fix, enables the overlay
 * compass and shows the on button image. When switched off, it stops a started client, disables
 * the compass and shows the off image.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListMapView;

final class LocateToggleTask implements Runnable {

    private MapLocateClickListener view;

    LocateToggleTask(MapLocateClickListener view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CListMapView.setLocating(this.view.mapView, !CListMapView.isLocating(this.view.mapView));
        if (CListMapView.isLocating(this.view.mapView)) {
            // The isStarted checks keep start and stop from being called on a client that is
            // already in that state.
            if (!CListMapView.getLocationClient(this.view.mapView).isStarted()) {
                CListMapView.getLocationClient(this.view.mapView).start();
            }
            CListMapView.initLocation(this.view.mapView);
            CListMapView.getLocationClient(this.view.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.view.mapView).enableCompass();
            CListMapView.getLocateButton(this.view.mapView).setBackgroundResource(
                    R.drawable.map_icon_location_on);
        } else {
            if (CListMapView.getLocationClient(this.view.mapView).isStarted()) {
                CListMapView.getLocationClient(this.view.mapView).stop();
            }
            CListMapView.getLocationOverlay(this.view.mapView).disableCompass();
            CListMapView.getLocateButton(this.view.mapView).setBackgroundResource(
                    R.drawable.map_icon_location_off);
        }
    }
}
