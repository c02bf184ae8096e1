/*
 * Loads one page in the background. It sets loading, fetches the query's current page with the
 * list view's params, and then posts a status message on an unsuccessful status or refreshes the
 * list on success. An exception clears loading and posts an error dialog that offers a retry.
 */
package unnamed;

import com.valrador.client2783702.view.CListView;

public final class SearchTask2 implements Runnable
{

	final CListView listView;
	
	public SearchTask2(CListView listView)
	{
		this.listView = listView;
	}
	
	public final void run()
	{
		this.listView.setLoading(this.listView, true);
		try
		{
			// The cancel flag is reset before each fetch, so an earlier cancellation does not
			// carry over.
			this.listView.setLoadCancelled(this.listView, false);
			this.listView.setResult(this.listView, ImageUtils.loadList(this.listView.getActivity(this.listView), this.listView.getQuery(this.listView), "",
	        		this.listView.getCurrentPage(this.listView), 50, this.listView.getParams(this.listView)));
						
			if ( !this.listView.getResult(this.listView).status.success ) 
        	{
        		// The status object serves as the page info passed to the status view, and its
        		// message becomes the single row's text.
        		this.listView.getMessageHandler(this.listView).post(new ShowEmptyTask(this, this.listView.getResult(this.listView).status, this.listView.getResult(this.listView).status.message));
        	}
        	else
        	{
        		this.listView.refreshList(this.listView);
        	}
		}
		catch(Exception ex)
        { 
			this.listView.setLoading(this.listView, false);
			this.listView.getMessageHandler(this.listView).post(new ErrorDialogTask(this, ex));
        }
	}
	
}
