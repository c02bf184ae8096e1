/*
 * Retries a failed load from the error dialog: it shows the view's progress dialog again, since
 * the error path dismissed it, and starts the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridImgTxtView;

final class ErrorRetryClickListener2 implements DialogInterface.OnClickListener {
    private LoadErrorDialogTask owner;

    ErrorRetryClickListener2(LoadErrorDialogTask task) {

        this.owner = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.owner.owner.view).show();
        (new Thread(CListGridImgTxtView.getLoadTask(this.owner.owner.view))).start();
    }
}
