package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that says the address could not be updated. The dialog closes by itself on the button press; the screen stays.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    ErrorDialogClickListener(ShowUpdateErrorRunnable owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
