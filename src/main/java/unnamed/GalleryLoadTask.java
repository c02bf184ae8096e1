/*
 * Fetches the current gallery page on the calling thread and stores it as the view's page data,
 * then routes the outcome. A failed status posts a status dialog task through the view's handler,
 * success goes to postRefresh, and an exception clears the loading flag and posts an error dialog
 * task. The progress dialog is dismissed on each of these paths.
 */
package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryLoadTask
    implements Runnable
{
    final CListGalleryView view;

    public GalleryLoadTask(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        CListGalleryView.setLoading(this.view, true);
        try
        {
            // The fetch uses the view's query parameters, current page and page size, and the
            // first-load flag drops only once the fetch has returned.
            CListGalleryView.setPageData(this.view, ImageUtils.fetchPage(CListGalleryView.getActivity(this.view), CListGalleryView.getQueryParams(this.view), "", CListGalleryView.getCurrentPage(this.view), 0, CListGalleryView.getPageSize(this.view)));
            CListGalleryView.setFirstLoad(this.view, false);
            CListGalleryView.getProgressDialog(this.view).dismiss();
            if (!CListGalleryView.getPageData(this.view).status.success)
            {
                ActionDialogInfo status = CListGalleryView.getPageData(this.view).status;
                String message = CListGalleryView.getPageData(this.view).status.message;
                this.view.handler.post(new GalleryLoadSuccessTask(this, status, message));
            }
            else
            {
                CListGalleryView.postRefresh(this.view);
            }
        }
        catch (Exception e)
        {
            CListGalleryView.getProgressDialog(this.view).dismiss();
            CListGalleryView.setLoading(this.view, false);
            this.view.handler.post(new GalleryLoadErrorTask(this, e));
        }
    }
}
