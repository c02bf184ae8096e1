/*
 * Click listener that passes its fixed ActionItem, together with the host activity looked up from
 * the stored detail page, to ActionHandler.handle with a null third argument.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderActionRetryClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
    private ActionItem action;

    public OrderActionRetryClickListener(WeShopOrderDetailPage weShopOrderDetailPage, ActionItem actionItem) {
        this.page = weShopOrderDetailPage;
        this.action = actionItem;
    }

	@Override
	public final void onClick(View view) {
        ActionHandler.handle(WeShopOrderDetailPage.getHostActivity(this.page), this.action, null);
	}
}
