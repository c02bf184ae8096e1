/*
 * Runs on the UI thread after a successful logout. It clears the global logged-in flag, returns
 * result code 10099 with the isFromUserInfo extra, shows a toast, finishes the activity and
 * dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.OptionListActivity;

final class LogoutSuccessRunnable implements Runnable
{
	private LogoutRequestTask parent;

	LogoutSuccessRunnable(LogoutRequestTask logoutRequestTask)
	{
		this.parent = logoutRequestTask;
	}

	public final void run()
	{
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.parent.parent.parent.adapter.owner.isFromUserInfo);
		// The result is set before finish() so that the calling activity receives both the code
		// and the extra.
		this.parent.parent.parent.adapter.owner.setResult(10099, intent);
		
		Toast.makeText(this.parent.parent.parent.adapter.owner, this.parent.parent.parent.adapter.owner.getString(R.string.logoutuserok), Toast.LENGTH_SHORT).show();
		this.parent.parent.parent.adapter.owner.finish();
		OptionListActivity.getProgressDialog(this.parent.parent.parent.adapter.owner).dismiss();
	}
}
