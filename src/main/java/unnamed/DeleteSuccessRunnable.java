package unnamed;

import com.valrador.client2783702.view.WeShopCartView;

final class DeleteSuccessRunnable implements Runnable
{

    @Override
    public final void run()
    {
        // Runs on the cart view's handler after a confirmed delete: removes the row (with the
        // headers, total and check marks that follow from it) and refreshes the list.
        new RemoveItemAnimationListener(this).onAnimationEnd(null);
        WeShopCartView.getCartAdapter().notifyDataSetChanged();
    }

    final DeleteItemTask task;

    DeleteSuccessRunnable(DeleteItemTask deleteitemtask)
    {
        task = deleteitemtask;
    }
}
