/*
 * Runs a module item's action when its view is clicked. It picks the first action marked selected,
 * or else the first action, and hands it to the action handler along with the page layout's
 * activity.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

public final class  GroupClickListener2
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private ModuleItem item;

  public GroupClickListener2(ModulePageLayout layout, ModuleItem item)
  {
    this.layout = layout;
    this.item = item;
  }

  public final void onClick(View view)
  {
    // An item with a null or empty action list does nothing on click.
    if ((this.item.actions == null) || (this.item.actions.size() <= 0)) {
        return;}
 
    // The first action marked selected is chosen, otherwise the first action.
    ActionItem action = (ActionItem)this.item.actions.get(0);
    int i = 0;
    for (; i < this.item.actions.size(); i++)
      if (((ActionItem)this.item.actions.get(i)).selected)
      {
        action = (ActionItem)this.item.actions.get(i);
        break;
      }
    // With more than one action, an options object built from the item is passed along with the
    // chosen action; with exactly one action, none is passed.
    if (this.item.actions.size() > 1)/*动作选择对话框模式*/ {
        ItemOptions selection = new ItemOptions(true, null, this.item);
        ActionHandler.handle(ModulePageLayout.getActivity(this.layout), action, selection);/*转不同的东西的地方*/
      }
    else if ((this.item.actions.size() == 1) && (action != null))
      ActionHandler.handle(ModulePageLayout.getActivity(this.layout), action, null);/*转不同的东西的地方*/
  }
}
