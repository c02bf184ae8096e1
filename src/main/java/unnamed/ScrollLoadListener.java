/*
 * Loads the next page when the list is scrolled to its end. It fires only when the list overflows
 * the screen, the last item is visible, the first visible position differs from the one recorded
 * last time, more pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListView;

public final class ScrollLoadListener implements ScrollCallback
{

	private CListView listView;
	
	public ScrollLoadListener(CListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if ( visibleItemCount < totalItemCount &&
				totalItemCount == firstVisibleItem + visibleItemCount &&
				firstVisibleItem != this.listView.getLastPosition(this.listView) )
		{
			// 更新上次加载位置
			this.listView.setLastPosition(this.listView, firstVisibleItem);
			// Before the load starts, the load is marked as appending, loading is prepared and the
			// footer is shown.
			if ( this.listView.getCurrentPage(this.listView) < this.listView.getPageCount(this.listView) && !this.listView.isLoading(this.listView) )
			{
				this.listView.setRefresh(this.listView, false);
				this.listView.prepareLoading(this.listView);
		    	this.listView.getLoadingFooter(this.listView).setVisibility(View.VISIBLE);
				(new Thread(this.listView.getLoadTask(this.listView))).start();
			}
		}
	}
	
}
