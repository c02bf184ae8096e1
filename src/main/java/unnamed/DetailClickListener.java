package unnamed;

import android.view.View;

/**
 * Opens the goods detail page (type 200004) of a cart line, for the goods named in its
 * ActionParam ("ItemID=…").
 */
final class DetailClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	DetailClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionItem action = new ActionItem();
		action.type = 200004;
		action.title = item.title;
		action.actionParam = "ItemID=" + item.itemId;
		ActionHandler.handle(adapter.activity, action, null);
	}
}
