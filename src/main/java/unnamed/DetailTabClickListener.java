/*
 * Switches the goods page it holds to tab 1 when clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** The description tab of the goods page. */
public final class DetailTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public DetailTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Tab 1 is the description tab; the comments tab's listener passes 0.
		view.setTab(1);
	}
}
