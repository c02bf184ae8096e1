package unnamed;

import android.view.View;

/**
 * The second action button of a goods row in the order detail: runs that line's second action.
 */
final class SecondActionClickListener implements View.OnClickListener {
	private final GoodsListAdapter adapter;
	private final OrderProduct product;

	SecondActionClickListener(GoodsListAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(adapter.activity, (ActionItem) product.actions.get(1), null);
	}
}
