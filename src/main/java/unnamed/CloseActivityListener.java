/*
 * A click listener that finishes the given ImageViewerActivity, closing the image viewer when its
 * view is tapped.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

public final class CloseActivityListener implements View.OnClickListener 
{
	private ImageViewerActivity activity;
	
	public CloseActivityListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) 
	{
		activity.finish();
	}
}
