/*
 * Closes the dialog whenever any of its buttons is pressed; the view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(WeShopShopHomeView homeView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
};
