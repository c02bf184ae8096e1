/*
 * Shows the message of an exception from a SearchTask2 load in an alert dialog on the list view's
 * activity. Retry reruns the load task and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

final class ErrorDialogTask implements Runnable
{

	final SearchTask2 searchTask;
	private Exception error;
	
	ErrorDialogTask(SearchTask2 searchTask, Exception error)
	{
		this.searchTask = searchTask;
		this.error = error;
	}
	
	public final void run()
	{
		// Any exception while building or showing the dialog is swallowed, and then no dialog
		// appears.
		try
        {
		    new AlertDialog.Builder(this.searchTask.listView.getActivity(this.searchTask.listView))
		    .setIcon(R.drawable.icon32x32)
		    .setTitle(R.string.prompt)
		    .setMessage(this.error.getMessage())
		    .setPositiveButton(R.string.retry, new RetryClickListener3(this))
		    .setNegativeButton(R.string.close, new ExitClickListener(this))
		    .show();
        }
        catch(Exception e){}
	}
	
}
