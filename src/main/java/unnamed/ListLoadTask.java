/*
 * Fetches the next page of the current list. State 1 requests the page from getForwardPage and
 * state 2 the page from getCommentPage, and the result of ImageUtils.loadWeiboList is stored as
 * the view's helper. A failed result posts ListLoadPoster and dismisses the loading dialog; a
 * success posts ListAppender, which dismisses it after appending.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class ListLoadTask
    implements Runnable
{

    public ListLoadTask(WeiboDetailPageView weibodetailpageview)
    {
        super();
        view = weibodetailpageview;
    }

    public final void run()
    {
        try
        {
            switch (view.getState(view))
            {
            case 1:
                view.setHelper(view, ImageUtils.loadWeiboList(view.getActivity(view), view.getSender(view), view.getForwardPage(view), false));
                break;

            case 2:
                view.setHelper(view, ImageUtils.loadWeiboList(view.getActivity(view), view.getSender(view), view.getCommentPage(view), false));
                break;
            }
            // For any other state the helper is not replaced, so the previous helper's result is
            // checked.
            if (!view.getHelper(view).result.success)
            {
                ActionDialogInfo pageresult = view.getHelper(view).result;
                view.getHandler(view).post(new ListLoadPoster(this, pageresult));
                view.getLoadingDialog(view).dismiss();
            } else
            {
                view.getHandler(view).post(new ListAppender(this));
            }
        }
        catch (Exception exception)
        {
            // Exceptions, including a null helper, are printed and only dismiss the loading
            // dialog.
            exception.printStackTrace();
            view.getLoadingDialog(view).dismiss();
        }
    }

	final WeiboDetailPageView view;

}
