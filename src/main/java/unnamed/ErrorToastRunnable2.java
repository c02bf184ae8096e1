/*
 * Shows the message of an exception caught while loading the list as a short toast on the list
 * view's activity.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.MListView;

final class ErrorToastRunnable2 implements Runnable
{
	private ListLoadTask2 task;
	private Exception exception;
	
	ErrorToastRunnable2(ListLoadTask2 t, Exception e)
	{
		this.task = t;
		this.exception = e;
	}

	public final void run() 
	{
		Toast.makeText(MListView.getActivity(task.view), exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
