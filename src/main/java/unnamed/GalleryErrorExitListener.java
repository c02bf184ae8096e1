/*
 * Negative-button handler for the gallery load error dialog: it finishes the activity that hosts
 * the gallery view, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGalleryView;

final class GalleryErrorExitListener
    implements DialogInterface.OnClickListener
{
    private GalleryLoadErrorTask errorTask;

    GalleryErrorExitListener(GalleryLoadErrorTask errorTask)
    {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getActivity(this.errorTask.task.view).finish();
    }
}
