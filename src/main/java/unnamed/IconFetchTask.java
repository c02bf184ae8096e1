package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a picture and lays it as the background of a view, such as a page's background image.
 */
public final class IconFetchTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public IconFetchTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			return HttpClient.downloadBitmap(context, url);
		} catch (Exception e) {
			ImageUtils.log("IconFetchTask", url + ": " + e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
		}
	}
}
