/*
 * Asks the user to confirm the order's second action in a dialog that cannot be cancelled by back
 * or outside taps. The message is the ensure string, the action title and a question mark, and OK
 * hands off to ConfirmDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ConfirmActionClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    /**
     * Read by ConfirmDialogListener through this listener, so the dialog and its OK handler act on
     * the same order.
     */
    final ShopOrder order;

    ConfirmActionClickListener(MyOrderAdapter orderAdapter, ShopOrder orderInfo) {
        this.adapter = orderAdapter;
        this.order = orderInfo;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(this.adapter.activity).setTitle(this.adapter.activity.getResources().getString(R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(R.string.ensure) + ((ActionItem) this.order.actions.get(1)).title + "?").setPositiveButton(this.adapter.activity.getResources().getString(R.string.button_ok), new ConfirmDialogListener(this)).setNegativeButton(this.adapter.activity.getResources().getString(R.string.cancel), new CancelDialogListener(this)).setCancelable(false).show();
    }
}
