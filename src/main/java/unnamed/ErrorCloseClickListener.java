/*
 * Closes the screen when the user picks close on the load-error dialog, by finishing the activity
 * reached through the error task's DataLoadTask and its view.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridImgTxtView;

final class ErrorCloseClickListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogTask owner;

    ErrorCloseClickListener(LoadErrorDialogTask task) {

        this.owner = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getActivity(this.owner.owner.view).finish();

    }
}
