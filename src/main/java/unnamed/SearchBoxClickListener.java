/*
 * On a click, readies the around view's search field for typing: it shows the cursor, clears the
 * hint and hides the hint view. ShopAroundScrollListener restores these on scroll.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopAroundView;

	public final class SearchBoxClickListener implements View.OnClickListener {
				private WeShopAroundView aroundView;

				public SearchBoxClickListener(WeShopAroundView aroundView) {
					this.aroundView = aroundView;
				}
				
				@Override
				public final void onClick(View view)
				{
					WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(true);
					WeShopAroundView.getSearchEdit(aroundView).setHint(null);
					WeShopAroundView.getSearchHintView(aroundView).setVisibility(View.GONE);
				}
	}
