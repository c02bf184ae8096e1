package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app: closes the exit question.
 */
final class HtmlTouchCancelListener implements DialogInterface.OnClickListener {
	HtmlTouchCancelListener(HtmlTouchListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
