/*
 * Handles a tap on an adapter row. The tapped position indexes the item list given at
 * construction, the first selected action (or else the first action) is chosen, and it goes to the
 * action handler with the page layout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class  ItemClickListener2
  implements AdapterView.OnItemClickListener
{
  private ModulePageLayout layout;
  private ArrayList items;

public ItemClickListener2(ModulePageLayout layout, ArrayList items)
  {
    this.layout = layout;
    this.items = items;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Rows whose item has a null or empty action list are ignored.
    if ((((ModuleItem)this.items.get(position)).actions == null) || (((ModuleItem)this.items.get(position)).actions.size() <= 0)) return;
    ModuleItem item = (ModuleItem)this.items.get(position);
    // The first action marked selected is chosen, otherwise the first action.
    ActionItem action = (ActionItem)item.actions.get(0);
    int i = 0;
    for (; i < item.actions.size(); i++)
      if (((ActionItem)item.actions.get(i)).selected)
      {
        action = (ActionItem)item.actions.get(i);
        break;
      }
    // Example: with three actions where the second is selected, the second action is sent along
    // with an options object built from the item. A single action is sent with no options.
    if (item.actions.size() > 1)/*动作对话框模式*/ {
          ItemOptions selection = new ItemOptions(true,null, item);
          ActionHandler.handle(ModulePageLayout.getActivity(this.layout), action, selection);/*转不同的东西的地方*/
    }
    else if ((item.actions.size() == 1) && (action != null))
      ActionHandler.handle(ModulePageLayout.getActivity(this.layout), action, null);/*转不同的东西的地方*/
  }
}
