/*
 * Forwards a click to ActionHandler.handle with the activity, the order's productId and a null
 * third argument, and does no checks of its own.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
  private WeShopOrderSubmitView view;

  public OrderSubmitClickListener(WeShopOrderSubmitView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View clickedView) {
    ActionHandler.handle(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).productId, null);
  }
}
