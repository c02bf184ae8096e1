package unnamed;

import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

/**
 * A tap beside the picture closes the image dialog.
 */
public final class ImageDialogCloseListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public ImageDialogCloseListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
