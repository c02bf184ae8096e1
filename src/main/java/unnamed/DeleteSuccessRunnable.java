package unnamed;

import com.valrador.client2783702.view.WeShopCartView;

final class DeleteSuccessRunnable implements Runnable
{

    @Override
    public final void run()
    {
        // Runs on the cart view's handler after a confirmed delete and refreshes the list.
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }

    final DeleteItemTask task;

    DeleteSuccessRunnable(DeleteItemTask deleteitemtask)
    {
        task = deleteitemtask;
    }
}
