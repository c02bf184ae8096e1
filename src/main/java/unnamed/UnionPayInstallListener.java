/*
 * Keeps the activity of whichever pay task built it; a click starts the plugin install from that
 * activity and then dismisses the prompt.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The UnionPay plugin prompt's OK: installs the plugin. */
public final class UnionPayInstallListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public UnionPayInstallListener(PayTask task) {
		activity = task.activity;
	}

	public UnionPayInstallListener(PayOrderTask task) {
		activity = task.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayChecker.installPlugin(activity);
		dialog.dismiss();
	}
}
