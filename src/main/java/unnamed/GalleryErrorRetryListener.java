package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGalleryView;

/**
 * Retry button. The progress dialog is shown again because the load task dismisses it on every
 * outcome.
 */
final class GalleryErrorRetryListener
    implements DialogInterface.OnClickListener
{
    private GalleryLoadErrorTask dialog;

    GalleryErrorRetryListener(GalleryLoadErrorTask pGalleryLoadErrorTask)
    {
        this.dialog = pGalleryLoadErrorTask;
    }

    @Override
    public final void onClick(DialogInterface pDialogInterface, int pInt)
    {
        CListGalleryView.getProgressDialog(this.dialog.task.view).show();
        // Reruns the same load task on a new thread for the unchanged page number.
        new Thread(CListGalleryView.getLoadTask(this.dialog.task.view)).start();
    }
}
