/*
 * Close button of the load error dialog: it finishes the page's activity, reaching the view
 * through the dialog's HtmlLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class LoadErrorCloseListener
    implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
    {
        WeiboDetailPageView.getActivity(owner.owner.view).finish();
    }

    private LoadErrorDialog owner;

    LoadErrorCloseListener(LoadErrorDialog loaderrordialog)
    {
        owner = loaderrordialog;
    }
}
