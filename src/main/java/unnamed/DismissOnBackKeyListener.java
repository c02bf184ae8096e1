package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valrador.client2783702.component.AlertDialogActivity;

public final class DismissOnBackKeyListener
        implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public DismissOnBackKeyListener(AlertDialogActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is the back key: it dismisses the dialog and finishes the activity.
        if (paramInt == 4) {
            paramDialogInterface.dismiss();
            this.activity.finish();
        }
        // Returning true consumes every key, not only back.
        return true;
    }
}
