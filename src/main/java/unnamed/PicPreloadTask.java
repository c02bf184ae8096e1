package unnamed;

import android.widget.ImageView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Puts every goods picture into the image loader's memory at the gallery's size, so that swiping
 * to it shows it at once; then the page counts as loaded.
 */
public final class PicPreloadTask implements Runnable {
	private WeShopDetailPageView view;

	public PicPreloadTask(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		final BaseActivity activity = WeShopDetailPageView.getActivity(view);
		final int width = activity.screenWidth, height = activity.screenWidth * 739 / 1000;
		for (final Object pic : WeShopDetailPageView.getShopInfo(view).goods.pics) {
			WeShopDetailPageView.getUiHandler(view).post(new Runnable() {
				public void run() {
					activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, (String) pic, width, height), new ImageView(activity), null, width, height, null, 0);
				}
			});
		}
		WeShopDetailPageView.setLoaded(view, true);
	}
}
