/*
 * Switches the goods page it holds to tab 0 when clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** The comments tab of the goods page. */
public final class CommentTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public CommentTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Tab 0 is the comments tab; the description tab's listener passes 1.
		view.setTab(0);
	}
}
