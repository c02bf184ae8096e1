/*
 * Feeds a grid of liker avatars from a shared list, showing at most the first six entries; each
 * cell is a 40dp square image loaded from the liker's imageUrl, and tapping it hands that liker's
 * ActionItem to ActionHandler on the page's activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopDetailPageView;

import java.util.List;

/** The avatars of those who like the goods, one row of six; a tap opens the liker's action. */
public final class FavAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final List items;

	public FavAdapter(WeShopDetailPageView view, List items) {
		this.view = view;
		this.items = items;
	}

	public final int getCount() {
		// A list of ten likers yields six cells; a list of three yields three.
		return Math.min(items.size(), 6);
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View row, ViewGroup parent) {
		final BaseActivity activity = WeShopDetailPageView.getActivity(view);
		int size = AppUtils.dipToPx(activity, 40);
		// Reuses a recycled cell only when it is already an ImageView, otherwise builds a new one.
		ImageView image = row instanceof ImageView ? (ImageView) row : new ImageView(activity);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Each entry is cast to ActionItem, so the list must hold only those.
		final ActionItem liker = (ActionItem) items.get(position);
		activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, liker.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionHandler.handle(activity, liker, null);
			}
		});
		return image;
	}
}
