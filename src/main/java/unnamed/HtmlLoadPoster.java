/*
 * Runs on the view's handler to show the action dialog for a failed detail load, using the result
 * that HtmlLoadTask captured.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class HtmlLoadPoster
    implements Runnable
{

    public final void run()
    {
        owner.view.showActionDialog(WeiboDetailPageView.getActivity(owner.view), result);
    }

    private HtmlLoadTask owner;
    private ActionDialogInfo result;

    HtmlLoadPoster(HtmlLoadTask htmlloadtask, ActionDialogInfo pageresult)
    {
        owner = htmlloadtask;
        result = pageresult;
    }
}
