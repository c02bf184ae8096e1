/*
 * On each action callback, starts loading the list view with its own activity.
 */
package unnamed;

import com.valrador.client2783702.view.CListView;

public final class StartLoadListener implements ActionCallback
{

	private CListView listView;
	
	public StartLoadListener(CListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onAction()
	{
		this.listView.startLoading(this.listView, this.listView.getActivity(this.listView));
	}
	
}
