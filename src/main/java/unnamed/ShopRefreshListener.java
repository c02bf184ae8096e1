package unnamed;

import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * The page comes to the front: the login state is checked again and, for a logged-in user, the cart
 * count badge shows the cart's item count.
 */
public final class ShopRefreshListener implements ActionCallback {
	private WeShopDetailPageView view;
	private WeShopItemInfo shopInfo;

	public ShopRefreshListener(WeShopDetailPageView view, WeShopItemInfo shopInfo) {
		this.view = view;
		this.shopInfo = shopInfo;
	}

	public final void onAction() {
		WeShopDetailPageView.setItemSelector(view, new LoginCheckTask(WeShopDetailPageView.getActivity(view)));
		WeShopDetailPageView.getItemSelector(view).execute();
		if (MyApplication.isLoggedIn && shopInfo.shop != null && shopInfo.shop.useShopCart && !shopInfo.ownItem) {
			WeShopDetailPageView.setCartSummary(view, new CartCountTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getCartCountText(view), null, false));
			WeShopDetailPageView.getCartSummary(view).execute();
		}
	}
}
