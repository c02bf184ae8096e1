/*
 * Merges the last loaded page into the list view's items and pushes them to the adapter, creating
 * and attaching the adapter on first use.
 */
package unnamed;

import com.valrador.client2783702.view.MListView;

public final class ListUpdateTask implements Runnable 
{
    private MListView view;
    
    public ListUpdateTask(MListView o)
    {
    	this.view = o;
    }

    public final void run()
    {
    	// later pages are appended, the first page replaces the items
    	if(MListView.getPage(view) > 1)
    	{
    		// For example, 20 items held plus page 2 bringing 20 more gives 40.
    		MListView.getItems(view).addAll(MListView.getLoadResult(view).items);
    	}
    	else
    	{
    		MListView.setItems(view, MListView.getLoadResult(view).items);
    	}
    	if(MListView.getAdapter(view) == null)
		{
			MListView.setAdapter(view, new ListItemAdapter(view, MListView.getActivity(view), MListView.getAdapterCallback(view), MListView.getItems(view)));
			MListView.getListView(view).setAdapter(MListView.getAdapter(view));
		}
		else
		{
			// The adapter is pointed at the view's current list before notifying, because setItems
			// may have replaced that list.
			MListView.getAdapter(view).items = MListView.getItems(view);
			MListView.getAdapter(view).notifyDataSetChanged();
		}
    }
}
