/*
 * Closes the dialog it is attached to when clicked; the comment list view given to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public DismissDialogListener4(WeShopCommentListView commentListView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
