package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListFullView;

/**
 * Click handler for the status dialog. Indices below actions.size() run the matching action, and
 * the next index retries unless reloadable is set.
 */
public final class FullViewItemClickListener
  implements DialogInterface.OnClickListener
{
  private CListFullView view;
  private ActionDialogInfo page;
  private CharSequence[] items;

  public FullViewItemClickListener(CListFullView paramCListFullView, ActionDialogInfo paramActionDialogInfo, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramCListFullView;
    this.page = paramActionDialogInfo;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.page.items.size())
    {
      ActionHandler.handle(CListFullView.getActivity(this.view), (ActionItem)this.page.items.get(paramInt), null);
    }
    else if ((paramInt == this.page.items.size()) && (!this.page.reloadable))
    {
      new FullViewReloadListener(this.view).onAction();
    }
    else
    {
      CharSequence[] items = this.items;
    }
  }
}
