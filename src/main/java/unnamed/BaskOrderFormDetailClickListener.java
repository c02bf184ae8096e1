package unnamed;

import android.view.View;

/**
 * An order a friend showed off: opens its detail.
 */
final class BaskOrderFormDetailClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private FriendDynamic item;

	BaskOrderFormDetailClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = item.baskOrder.action;
		if (action != null) {
			ActionHandler.handle(adapter.baseActivity, action, null);
		}
	}
}
