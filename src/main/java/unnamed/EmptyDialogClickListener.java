/*
 * A dialog button handler that keeps no state: the constructor discards the view it is given and
 * onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
