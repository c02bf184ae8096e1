/*
 * Dialog button listener that simply dismisses the dialog; the activity passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.BaseActivity;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener {

    // constructor
    public DismissDialogListener(BaseActivity baseActivity) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
