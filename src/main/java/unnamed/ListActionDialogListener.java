package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.CListView;

public final class ListActionDialogListener implements DialogInterface.OnClickListener
{

	private CListView listView;
	private ActionDialogInfo page;
	private Context context;
	private CharSequence[] options;
	
	public ListActionDialogListener(CListView listView, ActionDialogInfo page, Context context, CharSequence[] options)
	{
		this.listView = listView;
		this.page = page;
		this.context = context;
		this.options = options;
	}
	
	/**
	 * Options are the page's actions, then refresh unless reloadable is set. With 3 actions,
	 * which 0 to 2 runs an action and 3 refreshes. Any later index does nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) 
	{
		if ( which < this.page.items.size() )
		{
        	ActionHandler.handle(this.context, (ActionItem)this.page.items.get(which), null);
		}
		else if ( which == this.page.items.size() && !this.page.reloadable )
		{
			// 刷新
			(new Thread(this.listView.getLoadTask(this.listView))).start();
		}
		else
		{
	    	CharSequence[] p = this.options;
		}
	}
	
}
