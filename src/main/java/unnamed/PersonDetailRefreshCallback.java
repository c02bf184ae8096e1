/*
 * Data callback that passes the page view's detail data to its activity's loadDetail. The data is
 * read at call time, not at construction.
 */
package unnamed;

import com.valrador.client2783702.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements DataCallback
{
	private PersonDetailPageView pageView;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void onData()
	{
		PersonDetailPageView.getActivity(pageView).loadDetail(PersonDetailPageView.getDetailData(pageView));
	}
}
