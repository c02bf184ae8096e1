/*
 * On each touch of the shop pager, reports the touch to the activity through handleScreenTouch,
 * then sets whether the activity's menu popup accepts touches.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getPicGallery;
import static com.valrador.client2783702.view.WeShopDetailPageView.hasNotice;

import android.view.MotionEvent;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ShopPagerTouchListener implements TouchListener
{
	private WeShopDetailPageView detailView;
	
	public ShopPagerTouchListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onTouch(MotionEvent event)
	{
		getActivity(this.detailView).handleScreenTouch();
		// The popup stops taking touches only when the page has a notice and the gallery is not on
		// its first item. Example: with a notice and item 2 selected it is set to false; with item
		// 0 it is set to true.
		if (hasNotice(this.detailView) && getPicGallery(this.detailView).getSelectedItemPosition() != 0)
			getActivity(this.detailView).menuPopup.setTouchable(false);
		else
			getActivity(this.detailView).menuPopup.setTouchable(true);
	}
}
