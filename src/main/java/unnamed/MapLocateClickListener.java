/*
 * A tap posts a LocateToggleTask to the map view's handler, so the toggle runs later on that
 * handler's thread, not inside the click.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {

    final CListMapView mapView;

    public MapLocateClickListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
    }
}
