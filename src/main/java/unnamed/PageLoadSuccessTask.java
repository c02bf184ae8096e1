/*
 * Posted by PageLoadTask when the loaded page's status is not a success. It hands that status and
 * the view's activity to the page view's applyResult.
 */
package unnamed;

import com.valrador.client2783702.view.ModulePageView;

final class PageLoadSuccessTask implements Runnable
{
	private PageLoadTask outer;
	private ActionDialogInfo result;
	
	PageLoadSuccessTask(PageLoadTask outer2, ActionDialogInfo result2)
	{
		outer = outer2;
		result = result2;
	}
	
	@Override
	public final void run()
	{
		outer.pageView.applyResult(ModulePageView.getActivity(outer.pageView), result);
	}
}
