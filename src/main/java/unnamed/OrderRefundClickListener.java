/*
 * On click, takes the second entry of the loaded order detail's actions, clears its needConfirm
 * flag and hands it to ActionHandler.handle with a null third argument. The flag stays cleared on
 * that shared item, and fewer than two actions makes get(1) throw.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderRefundClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;

    public OrderRefundClickListener(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

	@Override
	public final void onClick(View view) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).needConfirm=false;
        ActionHandler.handle(WeShopOrderDetailPage.getHostActivity(this.page), (ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1),null);
	}
}
