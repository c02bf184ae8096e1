/*
 * Posted to the cart view's handler when the server rejects a delete, and shows the response's
 * status message through the cart view.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCartView;

final class DeleteFailRunnable implements Runnable
{

    @Override
    public final void run()
    {
    	WeShopCartView.showMessage(task.listener.clickListener.adapter.cartView, task.listener.clickListener.adapter.activity, result.status.message);
    }

    private DeleteItemTask task;
    private DeleteResponse result;

    DeleteFailRunnable(DeleteItemTask deleteitemtask, DeleteResponse deleteresponse)
    {
        task = deleteitemtask;
        result = deleteresponse;
    }
}
