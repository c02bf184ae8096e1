package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/**
 * Closes the dialog that shows a web page's alert.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(WebChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
