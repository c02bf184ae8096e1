package unnamed;

import android.view.View;

/**
 * A goods row of the order detail: opens that goods item's page (type 200004, "ItemID=…"); a row
 * of a commodity page's goods list opens its entry's action.
 */
final class GoodsItemClickListener implements View.OnClickListener {
	private GoodsListAdapter adapter;
	private OrderProduct product;
	private GoodsAdapter goodsAdapter;
	private GoodsItem goods;

	GoodsItemClickListener(GoodsListAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	GoodsItemClickListener(GoodsAdapter adapter, GoodsItem goods) {
		this.goodsAdapter = adapter;
		this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
		if (goods != null) {
			ActionHandler.handle(goodsAdapter.activity, goods.action, null);
			return;
		}
		ActionItem item = new ActionItem();
		item.type = 200004;
		item.title = product.description;
		item.actionParam = "ItemID=" + product.itemId;
		ActionHandler.handle(adapter.activity, item, null);
	}
}
