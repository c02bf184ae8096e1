/*
 * Applies the list view's latest load result to its lists and adapters. A refresh clears both
 * entry lists. An appending load first points the existing adapter at the current list when that
 * list ends in an expand row and there is one page. The result's grid entries are appended or,
 * when there are none, its articles. Page 1 gets a new adapter and later pages notify the existing
 * one. Finally loading is cleared and the activity is told the page loaded.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListView;

import java.util.ArrayList;

public final class RefreshTask implements Runnable
{
	private CListView listView;
	
	public RefreshTask(CListView listView)
	{
		this.listView = listView;
	}
	
	@SuppressWarnings({ "unchecked", "deprecation" })
	public final void run()
	{
		// The footer that ScrollLoadListener shows during an append is hidden first.
		listView.getLoadingFooter(listView).setVisibility(View.GONE);
    	
    	// ItemClickListener4 sets the refresh flag to true; ExpandClickListener and
    	// ScrollLoadListener set it to false before appending.
    	if ( listView.isRefresh(listView) )
    	{
    		listView.getGridEntries(listView).clear();
    		listView.getArticleItems(listView).clear();
    	}
    	else
    	{
    		// With one page, a list ending in an expand row gets its current content adapter
    		// pointed at the grid list and redrawn before new entries are added.
    		if ( listView.getGridEntries(listView).size() > 0 && 
    				listView.getGridEntries(listView).get(listView.getGridEntries(listView).size()-1) instanceof ExpandGridEntry 
    				&& listView.getPageCount(listView) == 1 )
    		{
    			listView.setContentAdapter(listView, (ContentListAdapter)listView.getListView(listView).getAdapter());
    			listView.getContentAdapter(listView).items = listView.getGridEntries(listView);
    			listView.getContentAdapter(listView).notifyDataSetChanged();
    		}
    		if ( listView.getArticleItems(listView).size() > 0 && 
    				listView.getArticleItems(listView).get(listView.getArticleItems(listView).size()-1) instanceof ExpandArticleItem && 
    				listView.getPageCount(listView) == 1 )
    		{
    			ItemListAdapter2 adapter = (ItemListAdapter2)listView.getListView(listView).getAdapter();
    			adapter.items = listView.getArticleItems(listView);
    			adapter.notifyDataSetChanged();
    		}
    	}

    	// Entries already shown or arriving now: the page info counts, else the empty hint shows.
    	if ( listView.getGridEntries(listView).size() > 0 || listView.getArticleItems(listView).size() > 0
    			|| listView.getResult(listView).entries.size() > 0 || listView.getResult(listView).articles.size() > 0 )
    	{
    		listView.updatePageInfo(listView, listView.getResult(listView).pageInfo);
    	}
    	else
    	{
    		listView.showEmpty(listView.getResult(listView).pageInfo);
    	}
    	
    	// Grid entries take precedence: a result holding both entries and articles appends only
    	// the entries.
    	if ( listView.getResult(listView).entries.size() > 0 )
    	{
    		// concat two lists
        	for ( GridEntry entry : (ArrayList<GridEntry>)listView.getResult(listView).entries )
        	{
        		listView.getGridEntries(listView).add(entry);
        	}
        	
        	// Past page 1 the existing adapter is reused. If the list holds another adapter type,
        	// such as the one set by ShowEmptyTask, the cast exception is swallowed and the
        	// adapter stays as it was.
        	if ( listView.getCurrentPage(listView) > 1 )
        	{
        		try
        		{
        			listView.setContentAdapter(listView, (ContentListAdapter)listView.getListView(listView).getAdapter());
            		listView.getContentAdapter(listView).items = listView.getGridEntries(listView);
            		listView.getContentAdapter(listView).notifyDataSetChanged();
        		}
        		catch(Exception e)
        		{}
        	}
        	else
    		{
    			// Page 1 builds a new adapter over the whole accumulated list.
    			listView.setContentAdapter(listView, new ContentListAdapter(listView, listView.getActivity(listView), listView.getAdapterCallback(listView), listView.getGridEntries(listView)));
    			listView.getListView(listView).setAdapter(listView.getContentAdapter(listView));
    		}
    	}
    	else if ( listView.getResult(listView).articles.size() > 0 )
    	{
    		// concat two lists
        	for ( ArticleItem entry : (ArrayList<ArticleItem>)listView.getResult(listView).articles )
        	{
        		listView.getArticleItems(listView).add(entry);
        	}
    		
    		if ( listView.getCurrentPage(listView) > 1 )
        	{
    			try
        		{
    				ItemListAdapter2 adapter = (ItemListAdapter2)listView.getListView(listView).getAdapter();
    				adapter.items = listView.getArticleItems(listView);
    				adapter.notifyDataSetChanged();
        		}
    			catch(Exception e)
        		{}
        	}
    		else
    		{
    			listView.getListView(listView).setAdapter(new ItemListAdapter2(listView, listView.getActivity(listView), listView.getAdapterCallback(listView), listView.getArticleItems(listView)));
    		}
    	}
    	
        // Clearing the flag lets scroll-triggered loads and expand-row taps start again, since
        // both check isLoading.
        listView.setLoading(listView, false);
        
    	// The activity is notified even when the result had no entries.
    	listView.getActivity(listView).onPageLoaded(listView.getResult(listView));
	}
	
}
