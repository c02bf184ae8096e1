/*
 * Exit confirmation handler for the floating back button. It marks the activity's result as OK,
 * exits every activity through the application manager, and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.valrador.client2783702.MyApplication;

final class HtmlTouchExitListener implements DialogInterface.OnClickListener
{
	private HtmlTouchListener touchListener;
	
	HtmlTouchExitListener(HtmlTouchListener tl)
	{
		touchListener = tl;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		touchListener.owner.holder.activity.setResult(Activity.RESULT_OK);
		MyApplication.appManager.exitAll();
		System.exit(0);
	}
}
