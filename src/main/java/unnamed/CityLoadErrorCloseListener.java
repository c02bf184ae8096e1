package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that says the city list could not be loaded. The dialog closes by itself on the button press; the screen stays.
 */
final class CityLoadErrorCloseListener implements DialogInterface.OnClickListener {

    CityLoadErrorCloseListener(CityLoadTask owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
