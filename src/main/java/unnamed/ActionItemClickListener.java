/*
 * Routes a tap in an action list dialog by its position: a position inside the result's item list
 * runs that item through ActionHandler, and the position just past the list retries the module
 * page load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.ModulePageView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private Context context;
	private ActionDialogInfo result;
	private ModulePageView pageView;
	
	public ActionItemClickListener(ModulePageView view, ActionDialogInfo result, Context context, CharSequence[] items)
	{
		pageView = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With 3 items, which 0 to 2 select an item, and which 3 is the extra entry after them.
		if (which < result.items.size())
		{
			ActionItem item = (ActionItem) result.items.get(which);
			ActionHandler.handle(context, item, null);
		}
		else if (which == result.items.size() && !result.reloadable)
		{
			// The extra entry only triggers a retry when the result is not reloadable.
			new ModuleRetryListener(pageView).onAction();
		}
		else
		{
			CharSequence[] shownItems = items;
		}
	}
}
