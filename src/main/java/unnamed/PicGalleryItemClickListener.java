package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** A tap on a goods picture opens all pictures. */
public final class PicGalleryItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;

	public PicGalleryItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		new PicturesClickListener(view).onClick(v);
	}
}
