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

  public FullViewItemClickListener(CListFullView view, ActionDialogInfo page, CharSequence[] items)
  {
    this.view = view;
    this.page = page;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.page.items.size())
    {
      ActionHandler.handle(CListFullView.getActivity(this.view), (ActionItem)this.page.items.get(which), null);
    }
    else if ((which == this.page.items.size()) && (!this.page.reloadable))
    {
      new FullViewReloadListener(this.view).onAction();
    }
    else
    {
      CharSequence[] items = this.items;
    }
  }
}
