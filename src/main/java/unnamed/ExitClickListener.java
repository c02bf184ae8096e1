/*
 * Close button of the load error dialog: finishes the list view's activity, reached through the
 * error task's search task.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{

	private ErrorDialogTask errorTask;
	
	ExitClickListener(ErrorDialogTask errorTask)
	{
		this.errorTask = errorTask;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		errorTask.searchTask.listView.getActivity(errorTask.searchTask.listView).finish();
	}
	
}
