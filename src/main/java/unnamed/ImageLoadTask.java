/*
 * Loads the splash ad image off the UI thread, then shows it and signals PhoneGap. doInBackground
 * passes the URL array to loadOrCreateIcon, which either decodes a PNG cached in app-private
 * storage or downloads, scales and caches the image. onPostExecute sets the bitmap, attaches
 * ImageClickListener2 when adType is 0 and marks the splash image as loaded. It then counts down
 * the decision latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valrador.client2783702.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	final PhoneGap phoneGap;
	ArrayList items;

	protected final Object doInBackground(Object[] params) {
		return loadOrCreateIcon((String[])params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap)result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (phoneGap.adConfig.adType == 0) {
				imageView.setOnClickListener(new ImageClickListener2(this));
			}
			PhoneGap.setSplashImageLoaded(phoneGap, true);
		}
		// This also runs for a null result, so the latch still advances after a failed load.
		PhoneGap.decisionLatch().countDown();
	}

	public ImageLoadTask(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadOrCreateIcon(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The cache name comes from the MD5 hex of the URL, so later loads of the same URL
			// reuse one file instead of downloading again.
			String cacheName = "ZHUI_ICONCACHE_" + AppUtils.md5Hex(url) + ".png";
			if (phoneGap.getFileStreamPath(cacheName).exists()) {
				bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(cacheName).getAbsolutePath());
			} else {
				Bitmap source = HttpClient.downloadBitmap(context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int targetWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// The height keeps the aspect ratio using integer math. For example, a
				// 720-pixel-wide display gives a targetWidth of 432, so a 400x200 source becomes
				// 432x216.
				bitmap = Bitmap.createScaledBitmap(source, targetWidth, height * targetWidth / width, true);
				source.recycle();
				FileOutputStream stream = this.phoneGap.openFileOutput(cacheName, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
				stream.close();
			}
		} catch (Exception e) {
			// Any failure here (download error, zero width, write error) is only logged. The
			// method then returns null, or the scaled bitmap if the failure came after scaling.
			e.printStackTrace();
		}
		return bitmap;
	}
}
