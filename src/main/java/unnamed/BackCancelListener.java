package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app: closes the exit question.
 */
final class BackCancelListener implements DialogInterface.OnClickListener {
	BackCancelListener(BackClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
