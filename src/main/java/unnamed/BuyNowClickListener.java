package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Buy now: opens the order submission (the goods' buy action) for the chosen sku and quantity,
 * e.g. "ItemID=5&SkuId=51&Num=2". A login comes first.
 */
public final class BuyNowClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public BuyNowClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		WeShopItemInfo info = WeShopDetailPageView.getShopInfo(view);
		if (info.buyInfo.buyAction == null || !AppUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(view))) {
			return;
		}
		ActionItem action = new ActionItem();
		action.type = info.buyInfo.buyAction.type;
		action.title = info.buyInfo.buyAction.title;
		action.actionParam = "ItemID=" + WeShopDetailPageView.getShopId(view) + "&SkuId=" + WeShopDetailPageView.getSelectedSkuId(view)
				+ "&Num=" + WeShopDetailPageView.getRangeBar(view).getCount();
		ActionHandler.handle(WeShopDetailPageView.getActivity(view), action, null);
	}
}
