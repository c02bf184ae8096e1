/*
 * Retry button of the load error dialog: starts the list view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener3 implements DialogInterface.OnClickListener 
{

	private ErrorDialogTask errorTask;
	
	RetryClickListener3(ErrorDialogTask errorTask)
	{
		this.errorTask = errorTask;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		(new Thread(this.errorTask.searchTask.listView.getLoadTask(this.errorTask.searchTask.listView))).start();
	}
	
}
