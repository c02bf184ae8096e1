/*
 * Closes the dialog on any button press, whatever the which value; the order view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopMyOrderView;

public final class DismissDialogListener6 implements DialogInterface.OnClickListener {
    public DismissDialogListener6(WeShopMyOrderView weShopMyOrderView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
