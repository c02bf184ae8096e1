/*
 * On each data callback, passes the list view's current result to its activity's onPageLoaded.
 */
package unnamed;

import com.valrador.client2783702.view.CListView;

public final class ActivityResumeListener implements DataCallback
{
	private CListView listView;

	public ActivityResumeListener(CListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onData()
	{
		this.listView.getActivity(this.listView).onPageLoaded(this.listView.getResult(this.listView));
	}
	
}
