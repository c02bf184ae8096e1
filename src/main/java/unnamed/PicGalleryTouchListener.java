package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** While a finger is on the goods pictures, the page keeps its swipes from the menu. */
public final class PicGalleryTouchListener implements View.OnTouchListener {
	private WeShopDetailPageView view;

	public PicGalleryTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		WeShopDetailPageView.setHasNotice(view, action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
		return false;
	}
}
