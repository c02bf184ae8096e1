/*
 * Handles the quantity dialog's confirm button. It closes and forgets the dialog, then checks the
 * entered count against the row's stock and against zero, showing a toast when the count is out of
 * range and otherwise starting the update request on a new thread.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valrador.client2783702.view.WeShopCartView;

final class EnsureClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
    	WeShopCartView.getDialog(owner.adapter.cartView).dismiss();
    	WeShopCartView.setDialog(owner.adapter.cartView, (Dialog) null);
        // Example: with stock 5, a count of 6 gives the stock toast and 0 gives the
        // must-be-positive toast, while 3 sends the update.
        if (WeShopCartView.getInputCount(owner.adapter.cartView) > ((CartItem) owner.adapter.items.get(WeShopCartView.getPosition(owner.adapter.cartView))).stock)
        {
            Toast.makeText(owner.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        } else
        if (WeShopCartView.getInputCount(owner.adapter.cartView) <= 0)
        {
            Toast.makeText(owner.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
        } else
        {
            (new Thread(new UpdateNumTask(this))).start();
        }
    }

    final NumEditClickListener owner;

    EnsureClickListener(NumEditClickListener numeditclicklistener)
    {
        owner = numeditclicklistener;
    }
}
