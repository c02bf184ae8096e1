/*
 * Handles a choice in the page's action dialog. The first entries map one-to-one to
 * dialogData.items, and the entry right after them reloads the page. For example, with three
 * actions, picking 0 to 2 runs that ActionItem through ActionHandler. Picking 3 starts the page's
 * load task on a new thread unless reloadable is set, and higher indices do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView pageView;
	private ActionDialogInfo dialogData;
	private Context context;
	private CharSequence[] sequences;
	
	public ChoiceDialogListener(CommodityDetailPageView p, ActionDialogInfo d, Context c, CharSequence[] s)
	{
		this.pageView = p;
		this.dialogData = d;
		this.context = c;
		this.sequences = s;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if(which < dialogData.items.size())
		{
			ActionHandler.handle(context, ((ActionItem)dialogData.items.get(which)), null);
		}
		else
		{
			// the entry after the actions (refresh) loads the page again, unless the answer reloads by itself
			if(which == dialogData.items.size())
			{
				if(!dialogData.reloadable)
				{
					new Thread(CommodityDetailPageView.getLoadTask(pageView)).start();
				}
				else
				{
					CharSequence[] items = sequences;
				}
			}
		}
	}
}
