/*
 * Runs on the view's handler to show the action dialog for a failed list-page load, using the
 * result that ListLoadTask captured.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class ListLoadPoster
    implements Runnable
{

	ListLoadPoster(ListLoadTask listloadtask, ActionDialogInfo pageresult)
    {
        super();
        owner = listloadtask;
        result = pageresult;
    }

    public final void run()
    {
        owner.view.showActionDialog(WeiboDetailPageView.getActivity(owner.view), result);
    }

    
	private ListLoadTask owner;
	private ActionDialogInfo result;
}
