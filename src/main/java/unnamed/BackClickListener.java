/*
 * Back button handler for the HTML screen. It steps back through the web view's history while it
 * can. At the first page it asks whether to exit instead, and separate listeners handle confirm
 * and cancel; they reach the activity through this listener's owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class BackClickListener implements View.OnClickListener
{
	final HtmlModeInitRunnable owner;
	
	BackClickListener(HtmlModeInitRunnable o)
	{
		owner = o;
	}
	
	public final void onClick(View v)
	{
		if (owner.holder.activity.webView.canGoBack())
		{
			owner.holder.activity.webView.goBack();
		}
		else
		{
			new AlertDialog.Builder(owner.holder.activity)
		    .setIcon(R.drawable.icon32x32)
		    .setTitle(R.string.prompt)
		    .setMessage(R.string.warnstring5)
		    .setPositiveButton(R.string.ensure, new BackExitListener(this))
		    .setNegativeButton(R.string.cancel, new BackCancelListener(this)).show();
		}
	}
}
