package unnamed;

import android.view.View;

/**
 * The third picture of a friend's new products: opens that product.
 */
final class ProductImageThreeClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	ProductImageThreeClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = ((ListEntry) item.newProduct.products.get(2)).action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
