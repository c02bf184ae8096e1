package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" on a logout prompt: stays logged in.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener logoutClickListener) {
	}

	LogoutCancelListener(LogoutClickListener2 logoutClickListener2) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
