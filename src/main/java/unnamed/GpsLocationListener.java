/*
 * Receives location updates for the main activity and uses them to start loading content. Each fix
 * is stored on the activity and written as "latitude,longitude" into RequestUrlBuilder.latLon for
 * later requests. While app data is not yet loaded, a network-provider fix unregisters this
 * listener. A load thread then starts unless one is already marked as loading.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.valrador.client2783702.main;

public final class GpsLocationListener implements LocationListener {
    private main activity;

    public GpsLocationListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        main.setLocation(this.activity, location);
        RequestUrlBuilder.latLon = "" + main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
        if(main.getAppData(this.activity) == null) {
            ImageUtils.log("locationManager.removeUpdates");
            // Only network fixes unregister; fixes from other providers keep the listener
            // registered.
            if("network".equals(location.getProvider())) {
                main.getLocationManager(this.activity).removeUpdates(this);
            }

            // The loading flag keeps several fixes arriving before the data loads from each
            // starting a thread.
            if(!main.isLoading(this.activity)) {
                ImageUtils.log("loadContent 3");
                main.setLoading(this.activity, true);
                new Thread(main.getLoadContentRunnable(this.activity)).start();
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // A disabled provider before data is loaded starts loading without waiting for a location.
        if(main.getAppData(this.activity) == null && !main.isLoading(this.activity)) {
            main.setLoading(this.activity, true);
            new Thread(main.getLoadContentRunnable(this.activity)).start();
        }

    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Status changes are only logged; they do not affect loading.
        switch(status) {
        case 0: {
            ImageUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
            break;
        }
        case 1: {
            ImageUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
            break;
        }
        case 2: {
            ImageUtils.logInfo("GPS", "当前GPS状态为可见状态");
            break;
        }
        }
    }
}
