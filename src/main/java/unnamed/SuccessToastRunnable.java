/*
 * Shows the list load result's status message as a short toast; the message is read when the
 * runnable runs, not when it is posted.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.MListView;

final class SuccessToastRunnable implements Runnable
{
	private ListLoadTask2 task;
	SuccessToastRunnable(ListLoadTask2 t)
	{
		this.task = t;
	}
	
	public final void run() 
	{
		Toast.makeText(MListView.getActivity(task.view), MListView.getLoadResult(task.view).status.message, Toast.LENGTH_SHORT).show();
	}
}
