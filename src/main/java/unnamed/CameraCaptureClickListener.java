/*
 * Starts the camera from the album screen so a photo can be added to the selection. A click first
 * checks that fewer than 10 pictures are selected, and if not, it shakes the limit view instead.
 * When external storage is mounted, it fixes a camera path on the album view, makes sure that file
 * exists and sends an image capture intent that writes there. Otherwise it shows the storage state
 * in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

	final class CameraCaptureClickListener implements View.OnClickListener {
		private AlbumGridAdapter album;

				CameraCaptureClickListener(AlbumGridAdapter album) {
					this.album = album;
				}
				
				@Override
				public final void onClick(View view)
				{
					// At 10 or more selected entries no capture starts, and the else branch shakes
					// the limit view instead.
					if (WeShopAlbumView.getSelectedPics(album.albumView).size() < 10) {
						String storageState = Environment.getExternalStorageState();
						if (storageState.equals("mounted"))
						{
							// The path always ends in camera.jpg in the app's folder on external
							// storage, so each capture reuses the same file. It is stored on the
							// album view and read back from there just below.
							WeShopAlbumView.setCameraPath(album.albumView, Environment.getExternalStorageDirectory()
									.getAbsolutePath() + File.separatorChar + "Android/data/"
									+ WeShopAlbumView.getActivity(album.albumView).getPackageName() + "/files/camera.jpg");
						
						File photoFile = new File(WeShopAlbumView.getCameraPath(album.albumView));
							try {
							// Parent folders and an empty file are made first. A failure is only
							// logged, and the intent is still sent.
							if (!photoFile.exists()) {
									photoFile.getParentFile().mkdirs();
									photoFile.createNewFile();
							}
						} catch (IOException e) {
									ImageUtils.log("ZhuiDebug", "Could not create file. " + e);
								}
						ImageUtils.log("ZhuiDebug", WeShopAlbumView.getCameraPath(album.albumView));
						Uri photoUri = Uri.fromFile(photoFile);
						Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
						// The "output" extra asks the camera app to write the full image into this
						// file.
						intent.putExtra("output", photoUri);
						// The result comes back to the activity under request code 50001, which
						// its result handling must match.
						WeShopAlbumView.getActivity(album.albumView).startActivityForResult(intent, 50001);
							} else {
								// Any state other than mounted is appended to the warning text, so
								// the dialog shows the actual storage state.
								AlertDialog dialog = new AlertDialog.Builder(WeShopAlbumView.getActivity(album.albumView))
																				.setMessage(WeShopAlbumView.getActivity(album.albumView).getString(R.string.warnstring2) + storageState)
																				.setCancelable(true).create();
								dialog.show();
							}
						} else {
							WeShopAlbumView.getLimitView(album.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(album.albumView));
						}
				}
	}
