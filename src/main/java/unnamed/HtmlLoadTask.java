/*
 * Loads the page's detail and refreshes the view with it, guarded by the view's loading flag. run
 * returns at once if a load is already marked running; otherwise it sets the flag, calls
 * ImageUtils.loadDetail with the owner info, and stores the returned object on the view. On
 * success it refreshes the detail, clears the flag and dismisses the loading dialog. A failed
 * result or an exception is reported through a dialog posted to the view's handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class HtmlLoadTask
implements Runnable
{

	public HtmlLoadTask(WeiboDetailPageView view) {
		super();
		this.view = view;
	}
	
    final WeiboDetailPageView view;

	public final void run()
    {
        if (!com.valrador.client2783702.view.WeiboDetailPageView.isLoading(view))
        {
            com.valrador.client2783702.view.WeiboDetailPageView.setLoading(view, true);
            ImageUtils.log("ZhuiDebug", "StartLoadingHtml");
            try
            {
                // Passes the owner info's zid, actionId and actionParam together with fixed
                // arguments; the returned object is stored on the view before its result is read.
                com.valrador.client2783702.view.WeiboDetailPageView.setWeibo(view, ImageUtils.loadDetail(com.valrador.client2783702.view.WeiboDetailPageView.getActivity(view), com.valrador.client2783702.view.WeiboDetailPageView.getOwnerInfo(view).zid, com.valrador.client2783702.view.WeiboDetailPageView.getOwnerInfo(view).actionId, "", com.valrador.client2783702.view.WeiboDetailPageView.getOwnerInfo(view).actionParam, 1, 0, "", "", 200, com.valrador.client2783702.view.WeiboDetailPageView.getOwnerInfo(view), true));
                ImageUtils.log("ZhuiDebug", "EndLoadingHtml");
                if (com.valrador.client2783702.view.WeiboDetailPageView.getWeibo(view).result.success)
                {
                	com.valrador.client2783702.view.WeiboDetailPageView.refreshDetail(view, com.valrador.client2783702.view.WeiboDetailPageView.getActivity(view), com.valrador.client2783702.view.WeiboDetailPageView.getWeibo(view).data.detail);
                	com.valrador.client2783702.view.WeiboDetailPageView.setLoading(view, false);
                	com.valrador.client2783702.view.WeiboDetailPageView.getLoadingDialog(view).dismiss();
                } else
                {
                    // The failed result is handed to HtmlLoadPoster, which shows its actions from
                    // the handler.
                    ActionDialogInfo pageresult = com.valrador.client2783702.view.WeiboDetailPageView.getWeibo(view).result;
                    com.valrador.client2783702.view.WeiboDetailPageView.getHandler(view).post(new HtmlLoadPoster(this, pageresult));
                }
            }
            catch (java.lang.Exception exception)
            {
                // Any exception, including a null load result, clears the flag and closes the
                // loading dialog before an error dialog with retry and close buttons is posted.
                exception.printStackTrace();
                com.valrador.client2783702.view.WeiboDetailPageView.setLoading(view, false);
                com.valrador.client2783702.view.WeiboDetailPageView.getLoadingDialog(view).dismiss();
                com.valrador.client2783702.view.WeiboDetailPageView.getHandler(view).post(new LoadErrorDialog(this, exception));
            }
        }
    }

}
