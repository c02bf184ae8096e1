/*
 * Opens ImageViewerActivity for the dialog's current source, passing it as the SourceID extra. It
 * then finishes the dialog activity, so only the full viewer stays open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;
import com.valrador.client2783702.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener 
{
	private ImageViewDialogActivity activity;
	
	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
