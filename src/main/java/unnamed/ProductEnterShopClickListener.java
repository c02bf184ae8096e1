package unnamed;

import android.view.View;

/**
 * A friend's new products: "enter the shop" opens the shop they were added to.
 */
final class ProductEnterShopClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	ProductEnterShopClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = item.newProduct.action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
