/*
 * Shows a failed list load in an alert dialog whose message is the exception's message. Retry
 * restarts the view's load task on a new thread, and close finishes the activity. Any exception
 * from building or showing the dialog is caught and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import com.valrador.client2783702.view.CListFullView;
import com.shemi.xiaoqingren.zch.R;

final class FullViewLoadErrorTask
  implements Runnable
{
  /**
   * Package-visible so the retry and close listeners can reach the view through it.
   */
  final FullViewLoadTask task;
  private Exception error;

  FullViewLoadErrorTask(FullViewLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CListFullView.getActivity(this.task.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new FullViewRetryListener(this)).setNegativeButton(R.string.close, new FullViewExitListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}
