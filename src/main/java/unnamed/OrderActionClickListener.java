/*
 * On click, hands one stored ActionItem and the detail page's host activity to
 * ActionHandler.handle, with null as the third argument; the page and action are fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderActionClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;
    private ActionItem action;

    public OrderActionClickListener(WeShopOrderDetailPage weShopOrderDetailPage, ActionItem actionItem) {
        this.page = weShopOrderDetailPage;
        this.action = actionItem;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handle(WeShopOrderDetailPage.getHostActivity(this.page), this.action, null);
    }
}
