package unnamed;

import android.os.AsyncTask;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopPictureWallView;

/**
 * Fetches a picture wall (/weshop/shop/WsPictureWall, with the screen's ActionParam) and binds it
 * to its view; a failure shows the load error.
 */
public final class PictureWallLoadTask extends AsyncTask<Object, Object, PictureWallData> {
	private BaseActivity activity;
	private WeShopPictureWallView view;

	public PictureWallLoadTask(BaseActivity activity, WeShopPictureWallView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	protected PictureWallData doInBackground(Object... args) {
		try {
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/shop/WsPictureWall." + RequestUrlBuilder.responseFormat
					+ "?" + activity.pageParams.query + RequestUrlBuilder.buildQueryString(activity);
			return new PictureWallData(HttpClient.request(activity, url, 0, true, false));
		} catch (Exception e) {
			ImageUtils.log("PictureWallLoadTask", "" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(PictureWallData data) {
		if (data == null || !data.status.success) {
			activity.hideLoading();
			activity.showLoadError(data == null ? activity.getString(R.string.errorstring6) : data.status.message);
		} else {
			view.bind(activity, data);
		}
	}
}
