/*
 * On confirmation, shows the option list's progress dialog and then starts LogoutRequestTask on a
 * new thread, which keeps the network call off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutClickListener parent;

	LogoutConfirmListener(LogoutClickListener logoutClickListener)
	{
		this.parent = logoutClickListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		OptionListActivity.getProgressDialog(this.parent.adapter.owner).show();
		new Thread(new LogoutRequestTask(this)).start();
	}
}
