/*
 * Runs one list entry's action through ActionHandler, using the activity of the list view the
 * adapter belongs to.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.MListView;

final class ListItemClickListener3 implements View.OnClickListener
{
	private ListItemAdapter adapter;
	private ListEntry item;
	
	ListItemClickListener3(ListItemAdapter a, ListEntry o) 
	{
		adapter = a;
		item = o;
	}

	public final void onClick(View v) 
	{
		ActionHandler.handle(MListView.getActivity(adapter.listView), item.action, null);
	}
}
