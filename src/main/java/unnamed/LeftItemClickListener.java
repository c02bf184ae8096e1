/*
 * Handles a tap on a row's left cell: passes that product's id to ActionHelper.open with the
 * adapter's activity, then sets the center view's following flag to true.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class LeftItemClickListener implements View.OnClickListener {

	private DynamicMedia item;
	private ProductListAdapter adapter;

	LeftItemClickListener(ProductListAdapter adapter, DynamicMedia item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionHelper.open(this.adapter.activity,
				this.item.id, null);
		WeShopPersonalCenterView.setFollowing(this.adapter.centerView, true);
	}
}
