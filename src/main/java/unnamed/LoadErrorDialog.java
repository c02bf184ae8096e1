/*
 * Shows an exception from a detail load as an alert on the view's activity. The alert carries the
 * exception message, a retry button that restarts loading and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class LoadErrorDialog
    implements Runnable
{

    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(WeiboDetailPageView.getActivity(owner.view))).setIcon(com.shemi.xiaoqingren.zch.R.drawable.icon32x32).setTitle(com.shemi.xiaoqingren.zch.R.string.prompt).setMessage(error.getMessage()).setPositiveButton(com.shemi.xiaoqingren.zch.R.string.retry, new LoadErrorRetryListener(this)).setNegativeButton(com.shemi.xiaoqingren.zch.R.string.close, new LoadErrorCloseListener(this)).show();
        }
        catch (java.lang.Exception exception)
        {
            // If building or showing the alert throws, the exception is only printed and no dialog
            // appears.
            exception.printStackTrace();
        }
    }

    final HtmlLoadTask owner;
    private Exception error;

    LoadErrorDialog(HtmlLoadTask htmlloadtask, Exception exception)
    {
        owner = htmlloadtask;
        error = exception;
    }
}
