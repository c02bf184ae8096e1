package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that says the tapped place has nothing under it. The dialog closes by itself on the button press; the screen stays.
 */
final class CityMissingCloseListener implements DialogInterface.OnClickListener {

    CityMissingCloseListener(CityLoadTask owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
