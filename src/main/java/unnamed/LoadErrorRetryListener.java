/*
 * Retry button of the load error dialog: it starts the view's load runnable on a new thread and
 * shows the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class LoadErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
    {
        (new Thread(WeiboDetailPageView.getLoadRunnable(owner.owner.view))).start();
        WeiboDetailPageView.getLoadingDialog(owner.owner.view).show();
    }

    private LoadErrorDialog owner;

    LoadErrorRetryListener(LoadErrorDialog loaderrordialog)
    {
        owner = loaderrordialog;
    }
}
