/*
 * Applies the server's answer to a quantity change on the cart view's handler thread. On success
 * it sets the row's num to the entered count and, for a checked row, moves the total by price
 * times the difference between the new and original count. On failure it shows the server's
 * message.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCartView;

final class UpdateNumResultRunnable implements Runnable
{

    @Override
    public final void run()
    {
        if (result.success)
        {
            // The row is taken from the cart view's stored position at the moment this runs.
            if (((CartItem) task.owner.owner.adapter.items.get(WeShopCartView.getPosition(task.owner.owner.adapter.cartView))).checked)
            {
            	// Example: price 10 with original count 2 and input 5 adds 10 times 3, that is 30,
            	// to the total; a smaller input gives a negative difference and lowers it.
            	WeShopCartView.setTotal(task.owner.owner.adapter.cartView, 
            			WeShopCartView.getTotal(task.owner.owner.adapter.cartView) + (Double.parseDouble(((CartItem) task.owner.owner.adapter.items.get(WeShopCartView.getPosition(task.owner.owner.adapter.cartView))).priceInfo.text) * 
            					(double)(WeShopCartView.getInputCount(task.owner.owner.adapter.cartView) - WeShopCartView.getOriginalCount(task.owner.owner.adapter.cartView))));
            	WeShopCartView.getTotalText(task.owner.owner.adapter.cartView).setText(
            			(new StringBuilder()).append("").append(String.valueOf(AppUtils.formatMoney(Math.abs(WeShopCartView.getTotal(task.owner.owner.adapter.cartView))))).toString());
            }
            ((CartItem) task.owner.owner.adapter.items.get(WeShopCartView.getPosition(task.owner.owner.adapter.cartView))).num = WeShopCartView.getInputCount(task.owner.owner.adapter.cartView);
            //让ListView重新绘制列表项
            WeShopCartView.getCartAdapter().notifyDataSetChanged();
        } else
        {
            // The row's num and the total stay unchanged on failure.
            WeShopCartView.showMessage(task.owner.owner.adapter.cartView, task.owner.owner.adapter.activity, result.message);
        }
    }

    private UpdateNumTask task;
    private ActionDialogInfo result;

    UpdateNumResultRunnable(UpdateNumTask updatenumtask, ActionDialogInfo actiondialoginfo)
    {
        task = updatenumtask;
        result = actiondialoginfo;
    }
}
