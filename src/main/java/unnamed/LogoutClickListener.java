/*
 * This is the first step of the logout flow. Tapping the row shows a confirmation dialog whose OK
 * button goes to LogoutConfirmListener and whose Cancel button goes to LogoutCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class LogoutClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutClickListener(OptionListAdapter optionListAdapter)
	{
		this.adapter = optionListAdapter;
	}

	public final void onClick(View view)
	{
		// setCancelable(false) stops back-press or an outside touch from dismissing the dialog, so
		// one of the two buttons must be chosen.
		new AlertDialog.Builder(adapter.owner).setTitle(this.adapter.owner.getResources().getString(R.string.prompt)).setMessage(this.adapter.owner.getResources().getString(R.string.warnstring16)).setPositiveButton(this.adapter.owner.getResources().getString(R.string.button_ok), new LogoutConfirmListener(this)).setNegativeButton(this.adapter.owner.getResources().getString(R.string.cancel), new LogoutCancelListener(this)).setCancelable(false).show();
	}
}
