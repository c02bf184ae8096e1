/*
 * Starts the delete request on a new thread once the user confirms, keeping the network call off
 * the UI thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(new DeleteItemTask(this))).start();
    }

    /**
     * DeleteItemTask and the runnables after it reach the adapter, item and position through this
     * field.
     */
    final DeleteClickListener clickListener;
    private View view;

    DeleteConfirmListener(DeleteClickListener deleteclicklistener, View view1)
    {
        clickListener = deleteclicklistener;
        view = view1;
    }
}
