/*
 * On every touch, resets the viewer controller's timer. On down or up, gives the touched view
 * focus if it lacks it, and returns false so normal touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		activity.controller.resetTimer();
		
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_DOWN:
				if(!v.hasFocus())
					v.requestFocus();
		}
		
		return false;
	}
	
}
