/*
 * Action callback that reloads the person detail page by calling reload with the view and its
 * activity.
 */
package unnamed;

import com.valrador.client2783702.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ActionCallback
{
	private PersonDetailPageView pageView;
	
	public PersonDetailLoadCallback(PersonDetailPageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void onAction()
	{
		PersonDetailPageView.reload(pageView, PersonDetailPageView.getActivity(pageView));
	}
}
