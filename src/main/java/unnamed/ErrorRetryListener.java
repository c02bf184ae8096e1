/*
 * Retry button handler for the grid load-error dialog: it shows the grid view's loading dialog
 * again, then runs the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {

    private GridLoadErrorTask errorDialog;

    ErrorRetryListener(GridLoadErrorTask errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getLoadingDialog(this.errorDialog.gridLoadTask.gridView).show();
        new Thread(CListGridView.getLoadTask(this.errorDialog.gridLoadTask.gridView)).start();
    }
}
