/*
 * Dialog button listener that dismisses whichever dialog was clicked, whatever the button; the
 * constructor argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
