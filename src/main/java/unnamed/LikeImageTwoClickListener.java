package unnamed;

import android.view.View;

/**
 * The second picture of the products a friend liked: opens that product.
 */
final class LikeImageTwoClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	LikeImageTwoClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = ((ListEntry) item.like.products.get(1)).action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
