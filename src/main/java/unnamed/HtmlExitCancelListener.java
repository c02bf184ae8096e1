package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app: closes the exit question.
 */
final class HtmlExitCancelListener implements DialogInterface.OnClickListener {
	HtmlExitCancelListener(HtmlBackClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
