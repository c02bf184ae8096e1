/*
 * Receives each count change from the quantity dialog's range control and stores it in the cart
 * view as the count the confirm button will send. It warns with a toast when the count passes the
 * row's stock.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.WeShopCartView;

final class StockRangeListener implements OnNumChangeListener
{
    @Override
	public final void onNumChange(int i) {
    	WeShopCartView.setInputCount(owner.adapter.cartView, i);
        // The value is stored before this check, so an over-stock count is still kept for the
        // confirm button to reject.
        if (i > ((CartItem) owner.adapter.items.get(WeShopCartView.getPosition(owner.adapter.cartView))).stock)
            Toast.makeText(owner.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
    }

    private NumEditClickListener owner;
    
    StockRangeListener(NumEditClickListener numeditclicklistener)
    {
        owner = numeditclicklistener;
    }
}
