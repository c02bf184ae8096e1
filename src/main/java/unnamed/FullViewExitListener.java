package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListFullView;

/**
 * Close button of the load-error alert. It finishes the activity that holds the list.
 */
final class FullViewExitListener
  implements DialogInterface.OnClickListener
{
  private FullViewLoadErrorTask holder;

  FullViewExitListener(FullViewLoadErrorTask paramFullViewLoadErrorTask)
  {
    this.holder = paramFullViewLoadErrorTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListFullView.getActivity(this.holder.task.view).finish();
  }
}
