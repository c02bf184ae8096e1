/*
 * Switches the goods page to tab 2 when tapped; the listener keeps the page it was built with.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** The parameters tab of the goods page. */
public final class PropertyTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PropertyTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.setTab(2);
	}
}
