/*
 * Retries loading from the error dialog: it marks the main activity as loading, then starts a new
 * thread running main's load-content runnable, so the load runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.main;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	RetryClickListener(
			ErrorDialogRunnable errordialogrunnable) {
		owner = errordialogrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int which) {
		ImageUtils.log("loadContent Start 5");
		main.setLoading(owner.owner.activity,
				true);
		(new Thread(main.getLoadContentRunnable(owner.owner.activity))).start();
	}
}
