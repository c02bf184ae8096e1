/*
 * Opens the category the user tapped in the main activity's list, looked up by position in the
 * controller's categories. A category with several items opens its first item with ItemOptions
 * carrying the whole group. A single-item category opens that item with no options, and an empty
 * one does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.main;

public final class ListItemClickListener2 implements AdapterView.OnItemClickListener
{
	private main activity;

	public ListItemClickListener2(main activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Taps that come from the menu list view, and positions past the end of the category list,
		// are ignored.
		if (adapterview != main.getMenuListView(activity) && main.getController(activity).categories.size() > position)
		{
			if (((ActionGroup) main.getController(activity).categories.get(position)).items.size() > 1)
			{
				ItemOptions opts = new ItemOptions(true, (ActionGroup) main.getController(activity).categories.get(position), null);
				ActionHandler.handle(activity, (ActionItem) ((ActionGroup) main.getController(activity).categories.get(position)).items.get(0), opts);
			}
			else if (((ActionGroup) main.getController(activity).categories.get(position)).items.size() == 1)
			{
				ActionHandler.handle(activity, (ActionItem) ((ActionGroup) main.getController(activity).categories.get(position)).items.get(0), null);
			}
		}
	}
}
