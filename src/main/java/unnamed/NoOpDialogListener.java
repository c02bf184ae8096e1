/*
 * Dialog button listener whose click does nothing at all; the activity given to the constructor is
 * neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.BaseActivity;

public final class NoOpDialogListener
        implements DialogInterface.OnClickListener {

    // constructor
    public NoOpDialogListener(BaseActivity baseActivity) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
