/*
 * Stops the detail page's pending work: each callback cancels the page's item selector and cart
 * summary, skipping either one that is null.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** The activity pauses: the page's login check and cart count stop. */
public final class ActivityPauseListener implements ActionCallback {
	private WeShopDetailPageView view;

	public ActivityPauseListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onAction() {
		// The null checks let this run before either task exists.
		if (WeShopDetailPageView.getItemSelector(view) != null) {
			WeShopDetailPageView.getItemSelector(view).cancel(true);
		}
		if (WeShopDetailPageView.getCartSummary(view) != null) {
			WeShopDetailPageView.getCartSummary(view).cancel(true);
		}
	}
}
