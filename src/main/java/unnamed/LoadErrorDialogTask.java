/*
 * Shows the load-error prompt after DataLoadTask catches an exception. The dialog displays the
 * exception message, with retry wired to ErrorRetryClickListener2 and close to
 * ErrorCloseClickListener. Both listeners get this task so they can reach the view through owner.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGridImgTxtView;

final class LoadErrorDialogTask implements Runnable {
    final DataLoadTask owner;
    private Exception error;

    LoadErrorDialogTask(DataLoadTask task, Exception error) {

        this.owner = task;
        this.error = error;
    }

    public final void run() {
        // Any exception while building or showing the dialog is dropped, so no prompt appears in
        // that case.
        try {
            (new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.owner.view)))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new ErrorRetryClickListener2(this))
                    .setNegativeButton(R.string.close,
                            new ErrorCloseClickListener(this)).show();
        } catch (Exception ignored) {
        }
    }
}
