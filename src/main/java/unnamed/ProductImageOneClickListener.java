package unnamed;

import android.view.View;

/**
 * The first picture of a friend's new products: opens that product.
 */
final class ProductImageOneClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	ProductImageOneClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = ((ListEntry) item.newProduct.products.get(0)).action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
