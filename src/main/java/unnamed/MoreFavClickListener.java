/*
 * Runs the goods' like-list action from the detail page's shop info when tapped; the view supplies
 * both the activity and the data.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** Opens the list of all who like the goods. */
public final class MoreFavClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public MoreFavClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// A goods without a like action ignores the tap instead of passing null on.
		if (WeShopDetailPageView.getShopInfo(view).goods.favAction != null) {
			ActionHandler.handle(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopInfo(view).goods.favAction, null);
		}
	}
}
