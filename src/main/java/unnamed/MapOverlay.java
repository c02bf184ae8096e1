/*
 * Marker overlay for grid entries on the Baidu map. The constructor turns each entry's latitude
 * and longitude strings into a GeoPoint and adds an overlay item only when both are set. Overlay
 * indices therefore skip unlocated entries, and itemIndex maps them back to positions in items. A
 * first tap on a marker shows the shared popup with the entry's title and records the marker as
 * selected. A second tap on the same marker runs its chosen action, and type 16 opens
 * MapCardActivity. A tap elsewhere hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MapCardActivity;
import com.valrador.client2783702.view.CListMapView;

import java.util.ArrayList;

public final class MapOverlay extends ItemizedOverlay
{
	private CListMapView mapView;
	private ArrayList items;
	private TextView titleView;
	/**
	 * Parallel to items, with null where an entry has no coordinates.
	 */
	private GeoPoint[] points;
	
    public MapOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView mv) 
    {
		super(marker, mv);
		this.mapView = mapView;
		this.items = items;
		this.points = new GeoPoint[items.size()];
		for(int i=0; i<this.points.length; i++)
		{
			if ( !((GridEntry)items.get(i)).detail.mapItem.latitude.equals("") && !((GridEntry)items.get(i)).detail.mapItem.longitude.equals("") )
			{
				// Degrees become microdegrees: latitude 30.5 becomes 30500000. A non-numeric
				// string makes parseDouble throw NumberFormatException out of the constructor.
				points[i] = new GeoPoint((int)(Double.parseDouble(((GridEntry)items.get(i)).detail.mapItem.latitude) *1e6), 
						(int)(Double.parseDouble(((GridEntry)items.get(i)).detail.mapItem.longitude) *1e6));
				// Overlay items are added only for located entries; itemIndex maps an overlay index
				// back to its entry.
				mapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
			}
		}	
	}
    
	/**
     * 处理点击事件
     */
    protected final boolean onTap(int index)
    {
    	// A second tap on the already selected marker acts on it; a tap on any other marker
    	// selects that one and shows its popup.
    	if ( mapView.getSelectedIndex(mapView) == index )
		{
    		GridEntry entry = (GridEntry)items.get(itemIndex(mapView.getSelectedIndex(mapView)));
    		if ( entry.actions != null && entry.actions.size() > 0 )
    		{
    			ActionItem ai = (ActionItem)entry.actions.get(0);
    			// The first action marked selected wins; without one, the first action is used.
    			for ( int i = 0; i < entry.actions.size(); i++ )
    			{
    				if ( ((ActionItem)entry.actions.get(i)).selected == true )
    				{
    					ai = (ActionItem)entry.actions.get(i);
    					break;
    				}
    			}
    	        
    	        if ( ai != null )
    	        {
    	        	// Selection is cleared before acting, so the next tap on this marker shows the
    	        	// popup again.
    	        	mapView.setSelectedIndex(mapView, -1);
    	        	// Type 16 opens the map card for this entry's map item in a new task and skips
    	        	// the generic action handler.
    	        	if ( ai.type == 16 )
    	        	{
    	        		Intent intent = new Intent(mapView.getContext(mapView), MapCardActivity.class);
    		        	intent.putExtra("isExtends", true);
    					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    					Bundle bundle = new Bundle();
    					bundle.putSerializable("mapitem", entry.detail.mapItem);
    					intent.putExtras(bundle);
    					mapView.getContext(mapView).startActivity(intent);
    					return true;
    	        	}
    	        	ActionHandler.handle(mapView.getContext(mapView), ai, null);
    	        }
    		}
		}
        else
        {
        	// index counts overlay items, so it is used directly on them, while items needs
        	// itemIndex to translate it.
        	GeoPoint p = ((OverlayItem)mapView.getOverlayItems(mapView).get(index)).getPoint();
        	// Re-anchors the shared popup view at the tapped marker's point.
        	CListMapView.getMapView(this.mapView).updateViewLayout(CListMapView.getPopupView(this.mapView), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
	                                                                      MapView.LayoutParams.WRAP_CONTENT,
	                                                                      p,
	                                                                      1));
        	CListMapView.getPopupView(this.mapView).setVisibility(View.VISIBLE);
        	titleView = (TextView) CListMapView.getPopupView(this.mapView).findViewById(R.id.title);
        	titleView.setText(((GridEntry)items.get(itemIndex(index))).detail.mapItem.title);
        	mapView.setSelectedIndex(mapView, index);
        }
        
        return true;
    }
    
    /**
     * Returns the position in items of the index-th located entry, counting only non-null points.
     * Example: with points [P, null, Q], index 1 maps to 2. An index past the number of located
     * entries gives -1.
     */
    private int itemIndex(int index)
    {
    	for ( int i = 0; i < points.length; i++ )
    	{
    		if ( points[i] != null && index-- == 0 )
    		{
    			return i;
    		}
    	}
    	return -1;
    }
    
    /**
     * 处理点击事件
     */
    public final boolean onTap(GeoPoint p, MapView mapView)
    {
    	// Hides the popup first, so that a marker tap handled through the base class can show it
    	// again in onTap(int).
    	CListMapView.getPopupView(this.mapView).setVisibility(View.GONE);
        return super.onTap(p,mapView);                      
    }
}
