/*
 * Posted by PersonDetailLoadTask when the fetched action info is not a success. It hands that info
 * and the view's activity to the page view's applyResult.
 */
package unnamed;

import com.valrador.client2783702.view.PersonDetailPageView;

final class PersonDetailSuccessTask implements Runnable
{
	private PersonDetailLoadTask outer;
	private ActionDialogInfo result;
	
	PersonDetailSuccessTask(PersonDetailLoadTask outer2, ActionDialogInfo data)
	{
		outer = outer2;
		result = data;
	}
	
	@Override
	public final void run()
	{
		outer.pageView.applyResult(PersonDetailPageView.getActivity(outer.pageView), result);
	}
}
