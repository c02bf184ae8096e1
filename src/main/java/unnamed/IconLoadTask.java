/*
 * Loads an icon for the main activity in the background and shows it in the given ImageView. The
 * image comes from a private file cache named from the URL's MD5 hash, or else it is downloaded,
 * scaled and written to that cache. On success the view gets the bitmap, becomes clickable when
 * the settings mode is 0, and the activity is flagged as icon-loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valrador.client2783702.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final main owner;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	protected final Object doInBackground(Object[] p)
	{
		Bitmap result = loadIcon((String[]) p);
		return result;
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			if (main.getController(owner).settings.mode == 0)
			{
				imageView.setOnClickListener(new IconClickListener(this));
			}
			main.setIconLoaded(owner, true);
		}
		// The latch is counted down even when loading fails, so whatever waits on it is released
		// either way.
		main.getLoadLatch().countDown();
	}

	public IconLoadTask(main owner, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.owner = owner;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... params)
	{
		Bitmap image = null;
		try
		{
			String url = params[0];

			// cached copy in the app's private files, keyed by the url's hash
			String fileId = new StringBuilder("ZHUI_ICONCACHE_").append(AppUtils.md5Hex(url)).append(".png").toString();
			if (owner.getFileStreamPath(fileId).exists())
			{
				image = BitmapFactory.decodeFile(owner.getFileStreamPath(fileId).getAbsolutePath());
			}
			else
			{
				Bitmap bitmap = HttpClient.downloadBitmap(context, url);

				// scale to 60% of the screen width, keeping the aspect ratio
				int height = bitmap.getHeight();
				int width = bitmap.getWidth();
				int newWidth = owner.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// For example, a 1080-pixel-wide screen gives newWidth 648, and a 200x100 bitmap
				// becomes 648x324.
				int newHeight = height * newWidth / width;
				image = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
				bitmap.recycle();

				FileOutputStream out = owner.openFileOutput(fileId, Context.MODE_PRIVATE);
				image.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Returns null when any step throws, which onPostExecute treats as no icon.
		return image;
	}
}
