/*
 * Handles a RegPromptDialog button by starting LoginActivity from the startup activity with the
 * extra isExtends set to true, for a result under request code 1; the dialog and button index are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.LoginActivity;

final class LoginDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private RegPromptDialog owner;

	LoginDialogClickListener(
			RegPromptDialog regpromptdialog) {
		owner = regpromptdialog;
	}

	public final void onClick(DialogInterface dialoginterface, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.startup.activity,
				LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.startup.activity.startActivityForResult(
				intent, 1);
	}
}
