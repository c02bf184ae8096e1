/*
 * Dialog key listener: the back key (code 4) dismisses the dialog and finishes the owning
 * AlertDialogActivity. Returning true consumes every key, so no key event reaches the dialog's own
 * handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valrador.client2783702.component.AlertDialogActivity;

public final class DismissOnBackKeyListener
        implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public DismissOnBackKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            dialog.dismiss();
            this.activity.finish();
        }
        return true;
    }
}
