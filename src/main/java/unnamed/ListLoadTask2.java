/*
 * Loads one page of list entries, page size 20, for MListView and stores the result on the view. A
 * failed status posts a toast with the status message, and an exception posts a toast with its own
 * message. A successful non-empty result updates the paging and calls showLoadedItems. Both toasts
 * go through the view's handler.
 */
package unnamed;

import com.valrador.client2783702.view.MListView;

public final class ListLoadTask2 implements Runnable 
{
	final MListView view;
	
	public ListLoadTask2(MListView o)
	{
		this.view = o;
	}

	public final void run()
	{
		try
		{
			// Requests the view's current page from the configured list URL.
			MListView.setLoadResult(view, ImageUtils.loadListPage(MListView.getActivity(view), MListView.getConfig(view).listUrl, MListView.getPage(view), 20));
			if(!MListView.getLoadResult(view).status.success)
			{
				MListView.getHandler(view).post(new SuccessToastRunnable(this));
			}
			else
			{
				// A successful but empty page changes neither the paging nor the shown items.
				if(MListView.getLoadResult(view).items.size() > 0)
				{
					if(MListView.getLoadResult(view).paging != null)
					{
						MListView.setPage(view, MListView.getLoadResult(view).paging.page);
						MListView.setPageCount(view, MListView.getLoadResult(view).paging.pageCount);
						// the list stops loading more once the last page is reached
						if(MListView.getPage(view) == MListView.getPageCount(view))
						{
							// For example, page 3 of pageCount 3 sets the flag, while page 2 of 3
							// clears it.
							MListView.getListView(view).isLastPage = true;
						}
						else
						{
							MListView.getListView(view).isLastPage = false;
						}
					}
					MListView.showLoadedItems(view);
				}
			}
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    	MListView.getHandler(view).post(new ErrorToastRunnable2(this, e));
	    }
	}
}
