package unnamed;

import android.view.View;

/**
 * An order row of the order list: opens the order's detail (type 200007, "OID=…").
 */
final class OrderItemClickListener implements View.OnClickListener {
	private final MyOrderAdapter adapter;
	private final ShopOrder order;

	OrderItemClickListener(MyOrderAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 200007;
		item.title = order.shopName;
		item.actionParam = "OID=" + order.id;
		ActionHandler.handle(adapter.activity, item, null);
	}
}
