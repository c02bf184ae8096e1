/*
 * Loads a module page's data and routes the outcome. A non-success status is posted for the view
 * to apply, a success shows the page, and an exception posts an error dialog.
 */
package unnamed;

import com.valrador.client2783702.view.ModulePageView;

public final class PageLoadTask implements Runnable
{
	final ModulePageView pageView;
	
	public PageLoadTask(ModulePageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The loading flag keeps a second run from starting while one is in progress.
			if (!ModulePageView.isLoading(pageView))
			{
				ModulePageView.setLoading(pageView, true);
				ModulePageView.setPageData(pageView, ImageUtils.loadModulePage(ModulePageView.getActivity(pageView), ModulePageView.getModuleId(pageView), ModulePageView.getModuleArgs(pageView)));
				if (!ModulePageView.getPageData(pageView).status.success)
				{
					ActionDialogInfo result = ModulePageView.getPageData(pageView).status;
					ModulePageView.getResultHandler(pageView).post(new PageLoadSuccessTask(this, result));
				}
				else
				{
					// The flag stays set here. onPageFinished in ModulePageWebClient and
					// PageRefreshTask2 are the shown places that clear it.
					ModulePageView.showPage(pageView);
					ModulePageView.getProgressDialog(pageView).dismiss();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Clearing the flag on failure lets the retry button run the load again.
			ModulePageView.setLoading(pageView, false);
			ModulePageView.getProgressDialog(pageView).dismiss();
			ModulePageView.getErrorHandler(pageView).post(new PageLoadErrorDialogTask(this, e));				
		}
	}
}
