/*
 * Positive-button handler for the load error dialog: it starts the view's load task again on a new
 * thread, so the fetch does not run on the thread that handles the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListFullView;

final class FullViewRetryListener
  implements DialogInterface.OnClickListener
{
  private FullViewLoadErrorTask holder;

  FullViewRetryListener(FullViewLoadErrorTask holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(CListFullView.getLoadTask(this.holder.task.view)).start();
  }
}
