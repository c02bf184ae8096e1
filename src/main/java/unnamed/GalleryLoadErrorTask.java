/*
 * Shows a failed gallery load in an alert dialog whose message is the exception's message, with
 * retry and close buttons. Any exception thrown while building or showing the dialog is caught and
 * dropped. The task field is package-visible so both button listeners can reach the view.
 */
package unnamed;

import android.app.AlertDialog;

import com.valrador.client2783702.view.CListGalleryView;
import com.shemi.xiaoqingren.zch.R;

final class GalleryLoadErrorTask
    implements Runnable
{
    final GalleryLoadTask task;
    private Exception error;

    GalleryLoadErrorTask(GalleryLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        try
        {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.task.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this)).setNegativeButton(R.string.close, new GalleryErrorExitListener(this)).show();
        }
        catch (Exception e)
        {
        }
    }
}
