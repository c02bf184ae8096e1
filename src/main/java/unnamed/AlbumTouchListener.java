/*
 * Album touch handler that reports every event to the activity and records where a press starts.
 * When a release lands less than 5 pixels from that start on both axes, it finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;

import com.valrador.client2783702.AlbumActivity;

public final class AlbumTouchListener implements TouchListener
{
	private AlbumActivity albumActivity;
	
	public AlbumTouchListener(AlbumActivity albumActivity)
	{
		this.albumActivity = albumActivity;
	}
	
	public final void onTouch(MotionEvent event)
	{
	    albumActivity.onScreenTouched();
	    // The down position is stored on the activity so that the later up event can be compared
	    // with it.
	    if (event.getAction() == MotionEvent.ACTION_DOWN)
	    {
	    	AlbumActivity.setDownX(albumActivity, event.getX());
	    	AlbumActivity.setDownY(albumActivity, event.getY());
	    }
	    if (event.getAction() == MotionEvent.ACTION_UP)
	    {
	    	// a tap without noticeable movement closes the album
	    	if ((Math.abs(AlbumActivity.getDownX(albumActivity) - event.getX()) < 5) && (Math.abs(AlbumActivity.getDownY(albumActivity) - event.getY()) < 5))
	    	{
	    		// For example, down at (100,200) and up at (103,198) differ by 3 and 2, so the
	    		// album closes; an up at (110,200) leaves it open.
	    		albumActivity.finish();
	    	}
		}
	}
}
