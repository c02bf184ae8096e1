package unnamed;

import android.view.View;

/** A goods cell of the shop home: opens the entry's action. */
final class ShopEntryClickListener implements View.OnClickListener {
	private ShopListAdapter adapter;
	private ListEntry item;

	ShopEntryClickListener(ShopListAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(this.adapter.activity, this.item.action, null);
	}
}
