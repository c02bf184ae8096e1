package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** A tap on a goods picture opens all pictures of the goods' description, where it has some. */
public final class PicGalleryItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;

	public PicGalleryItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		WeShopItemInfo info = WeShopDetailPageView.getShopInfo(view);
		if (info.desc != null && info.desc.images.size() > 0) {
			new PicturesClickListener(view).onClick(v);
		}
	}
}
