/*
 * Shows a person detail load failure as a dialog with the exception's message, offering retry and
 * close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.PersonDetailPageView;

final class PersonDetailErrorTask implements Runnable
{
	/**
	 * Package-visible so the dialog listeners can reach the load task and its page view.
	 */
	final PersonDetailLoadTask outer;
	private Exception error;
	
	PersonDetailErrorTask(PersonDetailLoadTask outer2, Exception exp)
	{
		outer = outer2;
		error = exp;
	}
	
	@Override
	public final void run()
	{
		// Any exception while building or showing the dialog is printed and dropped, so the posted
		// task itself never throws.
		try
		{
			new AlertDialog.Builder(PersonDetailPageView.getActivity(outer.pageView))
	               .setIcon(R.drawable.icon32x32)
	               .setTitle(R.string.prompt)
	               .setMessage(error.getMessage())
	               .setPositiveButton(R.string.retry, new PersonDetailRetryListener(this))
	               .setNegativeButton(R.string.close, new PersonDetailFinishListener(this))
	               .show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
