/*
 * Resets the image viewer controller's timer on any touch and returns false, so the event still
 * reaches the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.controller.resetTimer();
		return false;
	}
}
