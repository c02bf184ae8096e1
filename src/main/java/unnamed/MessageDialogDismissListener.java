/*
 * Dialog button listener that only dismisses the dialog it is attached to; the constructor keeps
 * nothing from its argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopMessageLastListView;

public final class MessageDialogDismissListener implements DialogInterface.OnClickListener {
    public MessageDialogDismissListener(WeShopMessageLastListView weShopMessageLastListView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
