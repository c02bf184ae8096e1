package unnamed;

import android.view.View;

/**
 * A goods row of the order detail: opens that goods item's page (type 200004, "ItemID=…").
 */
final class GoodsItemClickListener implements View.OnClickListener {
	private final GoodsListAdapter adapter;
	private final OrderProduct product;

	GoodsItemClickListener(GoodsListAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 200004;
		item.title = product.description;
		item.actionParam = "ItemID=" + product.itemId;
		ActionHandler.handle(adapter.activity, item, null);
	}
}
