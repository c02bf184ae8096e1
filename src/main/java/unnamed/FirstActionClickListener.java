package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.WeShopPayActivity;

/**
 * The first action button of an order row (order list) or of a goods row (order detail): runs the
 * first action of that order or goods line. An unpaid order's Pay opens the pay screen for that
 * order, which answers 60235 when paid: the list reloads.
 */
final class FirstActionClickListener implements View.OnClickListener {
	private final Context context;
	private final ActionItem action;
	private ShopOrder order;

	FirstActionClickListener(MyOrderAdapter adapter, ShopOrder order) {
		this.context = adapter.activity;
		this.action = (ActionItem) order.actions.get(0);
		this.order = order;
	}

	FirstActionClickListener(GoodsListAdapter adapter, OrderProduct product) {
		this.context = adapter.activity;
		this.action = (ActionItem) product.actions.get(0);
	}

	@Override
	public final void onClick(View v) {
		if (order != null && order.payTypes.length() > 0) {
			Intent intent = new Intent(context, WeShopPayActivity.class);
			intent.putExtra("TID", order.id);
			intent.putExtra("toUID", order.sellerId);
			intent.putExtra("PayTypeList", order.payTypes);
			intent.putExtra("RequestCode", 60235);
			((Activity) context).startActivityForResult(intent, 60234);
			return;
		}
		ActionHandler.handle(context, action, null);
	}
}
