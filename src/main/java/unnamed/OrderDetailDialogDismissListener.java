/*
 * Dialog button listener whose only action is to dismiss the clicked dialog; the page passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderDetailDialogDismissListener implements DialogInterface.OnClickListener {

    public OrderDetailDialogDismissListener(WeShopOrderDetailPage weShopOrderDetailPage) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
