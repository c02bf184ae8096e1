/*
 * Exit confirmation handler. It sets the activity's result to OK, asks the application manager to
 * exit every activity, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.valrador.client2783702.MyApplication;

final class BackExitListener implements DialogInterface.OnClickListener
{
	private BackClickListener clickListener;
	
	BackExitListener(BackClickListener cl)
	{
		clickListener = cl;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		clickListener.owner.holder.activity.setResult(Activity.RESULT_OK);
		MyApplication.appManager.exitAll();
		System.exit(0);
	}
}
