/*
 * Imports a camera photo into the current album. It reads the file at the album view's camera path
 * and decodes it with a sample size chosen from its byte length. It then saves the bitmap to
 * MediaStore, asks the media scanner to index it, and adds the new image id to the front of the
 * selected pics. Finally it reloads and refreshes the grid. It runs after
 * AlbumActivityResultListener has shown the progress dialog, and both the success and error paths
 * dismiss that dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.valrador.client2783702.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class CameraPhotoRunnable
  implements Runnable
{
  private AlbumActivityResultListener listener;
  
  CameraPhotoRunnable(AlbumActivityResultListener $listener)
  {
    this.listener = $listener;
  }

  @Override
  public final void run()
  {
    Uri uri = null;
    // If building the file URI fails, uri stays null and the import is skipped after the toast,
    // with the progress dialog closed.
    try {
      File captureFile = new File(WeShopAlbumView.getCameraPath(this.listener.albumView));
      uri = Uri.fromFile(captureFile);
    } catch (Exception e) {
      WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
      e.printStackTrace();
    }
    if (uri != null)
      try {
    	ContentResolver cr = WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver();
        InputStream inputStream = cr.openInputStream(Uri.parse(uri.toString()));
        byte[] imageBuffer = WeShopAlbumView.readStreamBytes(this.listener.albumView, inputStream, 3500000);
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // Larger files are decoded at lower resolution. For example, 3,000,000 bytes gives sample
        // size 1, 5,000,000 gives 2 and 9,000,000 gives 3.
        if (imageBuffer.length > 8388608)
          ops.inSampleSize = 3;
        else if (imageBuffer.length < 4194304)
          ops.inSampleSize = 1;
        else if (imageBuffer.length < 8388608)
          ops.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length, ops);
        // insertImage returns a content URI string. Only its path is kept, and it is appended to
        // the external storage directory to build the file URI sent to the scanner.
        String pathStr = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver(), bitmap, "", "")).getPath();
        Uri cameraUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + pathStr);
        WeShopAlbumView.getActivity(this.listener.albumView).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUri));
        // parseId reads the last path segment of that URI as a number, so the id is the numeric
        // tail of the inserted image's path.
        String imageId = ContentUris.parseId(cameraUri) + "";
        // The bitmap's pixels are released once MediaStore holds the image.
        bitmap.recycle();
        SelectedPic sp = new SelectedPic();
        sp.id = imageId;
        sp.type = 1;
        sp.status = 0;
        // The pick goes to index 0 so it joins the other picks ahead of the list's final entry.
        WeShopAlbumView.getSelectedPics(this.listener.albumView).add(0, sp);
        WeShopAlbumView.updateSelectedCount(this.listener.albumView, WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1);
        WeShopAlbumView.getCountText(this.listener.albumView).setText(WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1 + "/9");
        WeShopAlbumView.getGridAdapter(this.listener.albumView).notifyDataSetChanged();
        // The folder is reloaded after the insert, so the grid data includes the new photo;
        // refreshGrid then receives that data together with the selected pics.
        WeShopAlbumView.showGridData(this.listener.albumView, WeShopAlbumView.loadFolderImages(this.listener.albumView, WeShopAlbumView.getFolderPath(this.listener.albumView)));
        WeShopAlbumView.refreshGrid(this.listener.albumView, WeShopAlbumView.getGridData(this.listener.albumView), WeShopAlbumView.getSelectedPics(this.listener.albumView));
        WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      } catch (Exception e) {
        // Errors show a toast and close the progress dialog.
        WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
        Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
      }
  }
}
