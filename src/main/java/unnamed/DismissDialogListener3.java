/*
 * Dialog button handler that dismisses the dialog whose button was pressed and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopAroundView;

public final class DismissDialogListener3 implements
        DialogInterface.OnClickListener {

    public DismissDialogListener3(WeShopAroundView weShopAroundView) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
