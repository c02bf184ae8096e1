/*
 * Fetches a person's detail for the page view and routes the outcome like the module page loader.
 * A non-success action info is posted to the view's handler, a success shows the profile, and an
 * exception posts an error dialog.
 */
package unnamed;

import com.valrador.client2783702.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable
{
	final PersonDetailPageView pageView;
	
	public PersonDetailLoadTask(PersonDetailPageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void run()
	{
		// If a load is already running, the call does nothing.
		if (!PersonDetailPageView.isLoading(pageView))
		{
			PersonDetailPageView.setLoading(pageView, true);
			ImageUtils.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// Only the person item (its url or ActionParam) decides what is fetched.
				PersonDetailPageView.setDetailData(pageView, ImageUtils.fetchDetail(PersonDetailPageView.getActivity(pageView), PersonDetailPageView.getPersonItem(pageView)));
				ImageUtils.log("ZhuiDebug", "EndLoadingHtml");

				// This branch posts the result and leaves the loading flag set.
				if (!PersonDetailPageView.getDetailData(pageView).actionInfo.success)
				{
					ActionDialogInfo data = PersonDetailPageView.getDetailData(pageView).actionInfo;
					PersonDetailPageView.getHandler(pageView).post(new PersonDetailSuccessTask(this, data));
				}
				else
				{
					// The profile's name goes to showProfile, then the flag is cleared and the
					// progress dialog dismissed.
					PersonDetailPageView.showProfile(pageView, PersonDetailPageView.getActivity(pageView), PersonDetailPageView.getDetailData(pageView).profile.name);
					PersonDetailPageView.setLoading(pageView, false);
					PersonDetailPageView.getProgressDialog(pageView).dismiss();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Clearing the flag here is what lets a retry run the load again.
				PersonDetailPageView.setLoading(pageView, false);
				PersonDetailPageView.getProgressDialog(pageView).dismiss();
				PersonDetailPageView.getHandler(pageView).post(new PersonDetailErrorTask(this, e));
			}
		}
	}
}
