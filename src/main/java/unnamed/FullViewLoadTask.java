/*
 * Loads the current page of the full view's list on the calling thread and stores the result as
 * the view's page data. Outcomes go back through the view's handler: a failed status posts a
 * status dialog task, and an exception posts an error dialog task. In both of these cases the
 * loading flag is cleared before posting, and success hands over to postRefresh.
 */
package unnamed;

import com.valrador.client2783702.view.CListFullView;

public final class FullViewLoadTask
   implements Runnable
{
  final CListFullView view;

  public FullViewLoadTask(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setPageData(this.view, ImageUtils.loadList(CListFullView.getActivity(this.view), CListFullView.getUrl(this.view), "", CListFullView.getCurrentPage(this.view), 0, CListFullView.getRequestParams(this.view)));
      // The first-load flag drops after any fetch that returns, even one whose status reports
      // failure.
      CListFullView.setFirstLoad(this.view, false);
      if (!CListFullView.getPageData(this.view).status.success)
      {
        ActionDialogInfo status = CListFullView.getPageData(this.view).status;
        String message = CListFullView.getPageData(this.view).status.message;
        CListFullView.setLoading(this.view, false);
        CListFullView.getHandler(this.view).post(new FullViewLoadSuccessTask(this, status, message));
      }
      else
      {
        CListFullView.postRefresh(this.view);
      }
    }
    catch (Exception e)
    {
      // Any exception lands here, including one thrown while reading the stored page data.
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new FullViewLoadErrorTask(this, e));
    }
  }
}
