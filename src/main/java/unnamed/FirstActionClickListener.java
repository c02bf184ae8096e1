package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The first action button of an order row (order list) or of a goods row (order detail): runs the
 * first action of that order or goods line.
 */
final class FirstActionClickListener implements View.OnClickListener {
	private final Context context;
	private final ActionItem action;

	FirstActionClickListener(MyOrderAdapter adapter, ShopOrder order) {
		this.context = adapter.activity;
		this.action = (ActionItem) order.actions.get(0);
	}

	FirstActionClickListener(GoodsListAdapter adapter, OrderProduct product) {
		this.context = adapter.activity;
		this.action = (ActionItem) product.actions.get(0);
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(context, action, null);
	}
}
