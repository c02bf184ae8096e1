/*
 * Ignores the pressed dialog and button, and calls exitAll on the application's static appManager
 * instead.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.MyApplication;

/**
 * Closes every screen of the app.
 */
final class CloseAppListener implements DialogInterface.OnClickListener {
	CloseAppListener(Object dialog) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.appManager.exitAll();
	}
}
