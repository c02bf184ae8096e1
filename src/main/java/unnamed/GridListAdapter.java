/*
 * Binds rows as SimpleAdapter does, except that each image value (a picture address) goes to this
 * adapter's one ImageLoader instead of being set on the view directly.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter whose image entries are picture addresses, loaded in the background.
 */
public final class GridListAdapter extends SimpleAdapter {
	private Context context;
	private ImageLoader imageLoader = new ImageLoader();

	public GridListAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
	}

	@Override
	public void setViewImage(ImageView view, String value) {
		// With no placeholder, zero sizes and flag 0, the picture is downloaded by address and
		// cached.
		imageLoader.displayImage(context, value, view, null, 0, 0, null, 0);
	}
}
