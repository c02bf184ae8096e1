package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;
import com.valrador.client2783702.view.ActionView;

/**
 * Opens the image in a separate dialog activity, passing the item's sourceId in the "SourceID" extra.
 */
public final class ImagePreviewClickListener implements View.OnClickListener
{
	private ActionView actionView;
	private ImageItem item;

	public ImagePreviewClickListener(ActionView actionView, ImageItem item)
	{
		this.actionView = actionView;
		this.item = item;
	}

	public final void onClick(View v)
	{
		Intent i = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(i);
	}
}
