/*
 * Prepares the map view from its load result. It sets zoom 14, centres on the first entry's point
 * when both coordinates are non-empty, and enables clicks and built-in zoom controls. It then
 * adds, fills and draws a marker overlay built from all entries, and attaches a hidden popup view
 * inflated from map_popview to the map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListMapView;

public final class MapSetupTask implements Runnable {

    private CListMapView mapView;

    public MapSetupTask(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void run() {
        CListMapView.getMapController(this.mapView).setZoom(14);
        // An entry without a place leaves the map where it is.
        GridEntry.Point place = ((GridEntry) CListMapView.getLoadResult(this.mapView).entries.get(0)).place.point;
        if (!place.latitude.equals("") && !place.longitude.equals("")) {
            // Degrees become integer microdegrees; for example, latitude 30.5 gives 30500000.
            GeoPoint point = new GeoPoint(
                    (int) (Double.parseDouble(place.latitude) * 1E6),
                    (int) (Double.parseDouble(place.longitude) * 1E6));
            CListMapView.getMapController(this.mapView).setCenter(point);
        }
        CListMapView.getMapController(this.mapView).enableClick(true);
        CListMapView.getMapView(this.mapView).setBuiltInZoomControls(true);
        Drawable mark = this.mapView.getResources().getDrawable(R.drawable.map_mark);
        // A Drawable draws nothing until its bounds are set, and here they match its own intrinsic
        // size.
        mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
        CListMapView.setOverlay(this.mapView, new MapOverlay(this.mapView, mark, CListMapView.getLoadResult(this.mapView).entries, CListMapView.getMapView(this.mapView)));
        CListMapView.getMapView(this.mapView).getOverlays().add(CListMapView.getOverlay(this.mapView));
        CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView(this.mapView).refresh();

        CListMapView.setPopupView(this.mapView, CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(
                R.layout.map_popview, null));
        CListMapView.getMapView(this.mapView).addView(CListMapView.getPopupView(this.mapView), new MapView.LayoutParams(
                MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
                0));
        // GONE hides the popup and takes it out of layout until something makes it visible.
        CListMapView.getPopupView(this.mapView).setVisibility(View.GONE);
    }
}
