/*
 * Runnable posted to the activity's handler, so that a web view load error is shown as a toast on
 * the handler's thread.
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class ErrorToastRunnable implements Runnable
{
	private HtmlWebViewClient client;
	private String message;
	
	ErrorToastRunnable(HtmlWebViewClient client, String message)
	{
		this.client = client;
		this.message = message;
	}
	
	public final void run()
	{
		// Shows "wrong: description" as a long toast.
		Toast.makeText(client.owner.holder.activity, client.owner.holder.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
