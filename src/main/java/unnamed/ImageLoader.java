package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures off the UI thread into image views, keeping recent ones in memory. A view that was
 * handed another address meanwhile keeps its newer picture.
 */
public final class ImageLoader {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	private final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	/**
	 * Shows the picture at url in view; placeholder (a Bitmap or a drawable id) shows until it
	 * arrives. The width and height are already part of the address.
	 */
	public void displayImage(final Context context, final String url, final ImageView view, Object placeholder,
			int width, int height, Object callback, final int flags) {
		if (placeholder instanceof Bitmap) {
			view.setImageBitmap((Bitmap) placeholder);
		} else if (placeholder instanceof Integer) {
			view.setImageResource((Integer) placeholder);
		}
		if (url == null || url.equals("")) {
			return;
		}
		wanted.put(view, url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				try {
					// flags 5: url is the id of a picture of the device's media store
					final Bitmap bitmap = flags == 5 ? android.provider.MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(url), android.provider.MediaStore.Images.Thumbnails.MINI_KIND, null) : HttpClient.downloadBitmap(context, url);
					if (bitmap == null) {
						return;
					}
					cache.put(url, bitmap);
					handler.post(new Runnable() {
						public void run() {
							if (url.equals(wanted.get(view))) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					ImageUtils.log("ImageLoader", url + ": " + e);
				}
			}
		});
	}
}
