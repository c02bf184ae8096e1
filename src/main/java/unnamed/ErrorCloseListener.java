/*
 * Button handler for the grid load-error dialog that finishes the grid view's activity, leaving
 * the screen instead of retrying the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridView;

final class ErrorCloseListener implements DialogInterface.OnClickListener {

    private GridLoadErrorTask errorDialog;

    ErrorCloseListener(GridLoadErrorTask errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        CListGridView.getActivity(this.errorDialog.gridLoadTask.gridView).finish();
    }
}
