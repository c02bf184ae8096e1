/*
 * Handles a goods row's delete button by asking for confirmation in an alert that cannot be
 * cancelled. The positive button starts the delete through DeleteConfirmListener and the negative
 * one does nothing. The adapter, item and position held here are read back by every later step of
 * the delete.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class DeleteClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(adapter.activity)).setTitle(adapter.activity.getResources().getString(R.string.prompt)).setMessage(adapter.activity.getResources().getString(R.string.warnstring14)).setPositiveButton("\u786E\u8BA4", new DeleteConfirmListener(this, view)).setNegativeButton("\u53D6\u6D88", new DeleteCancelListener(this)).setCancelable(false).show();
    }

    final CartAdapter adapter;
    final CartItem item;
    /**
     * This is the position captured when the row was drawn, and it is the index the delete later
     * removes from items.
     */
    final int position;

    DeleteClickListener(CartAdapter cartadapter, CartItem cartitem, int i)
    {
        adapter = cartadapter;
        item = cartitem;
        position = i;
    }
}
