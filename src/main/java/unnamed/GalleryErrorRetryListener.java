/*
 * Positive-button handler for the gallery load error dialog: it shows the view's progress dialog
 * again, then reruns the load task on a new thread, which dismisses the dialog whether the fetch
 * succeeds or throws.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGalleryView;

final class GalleryErrorRetryListener
    implements DialogInterface.OnClickListener
{
    private GalleryLoadErrorTask errorTask;

    GalleryErrorRetryListener(GalleryLoadErrorTask errorTask)
    {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getProgressDialog(this.errorTask.task.view).show();
        new Thread(CListGalleryView.getLoadTask(this.errorTask.task.view)).start();
    }
}
