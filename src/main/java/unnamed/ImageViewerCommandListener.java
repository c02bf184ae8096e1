/*
 * A click listener that runs the image viewer controller's execute() each time the bound view is
 * tapped.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

public final class ImageViewerCommandListener implements View.OnClickListener 
{
	private ImageViewerActivity activity;
	
	public ImageViewerCommandListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.controller.execute();
	}
}
