/*
 * Reacts to activity results for the album view: an OK result with request code 50001 shows the
 * progress dialog and queues CameraPhotoRunnable on the root view.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopAlbumView;

public final class AlbumActivityResultListener implements ActivityResultListener
{
	final WeShopAlbumView albumView;

	public AlbumActivityResultListener(WeShopAlbumView $albumView)
	{
		this.albumView = $albumView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// -1 is Activity.RESULT_OK, so a cancelled or failed result is ignored.
		if (resultCode != -1) return;
		switch (requestCode) {
		case 50001:
			WeShopAlbumView.getProgressDialog(this.albumView).show();
			WeShopAlbumView.getRootView(this.albumView).post(new CameraPhotoRunnable(this));
		}
	}
}
