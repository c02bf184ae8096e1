/*
 * Negative-button handler for the load error dialog: it finishes the activity that owns the list
 * view, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListFullView;

final class FullViewExitListener
  implements DialogInterface.OnClickListener
{
  private FullViewLoadErrorTask holder;

  FullViewExitListener(FullViewLoadErrorTask holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListFullView.getActivity(this.holder.task.view).finish();
  }
}
