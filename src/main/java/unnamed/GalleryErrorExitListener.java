package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGalleryView;

/**
 * Close button of the load-error alert. It finishes the hosting activity instead of leaving an
 * empty list.
 */
final class GalleryErrorExitListener
    implements DialogInterface.OnClickListener
{
    private GalleryLoadErrorTask dialog;

    GalleryErrorExitListener(GalleryLoadErrorTask pGalleryLoadErrorTask)
    {
        this.dialog = pGalleryLoadErrorTask;
    }

    @Override
    public final void onClick(DialogInterface pDialogInterface, int pInt)
    {
        CListGalleryView.getActivity(this.dialog.task.view).finish();
    }
}
