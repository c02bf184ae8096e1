/*
 * Creates and shows the dialog from a prepared builder when run, so a dialog built elsewhere can
 * be posted to a handler and shown there.
 */
package unnamed;

import android.app.AlertDialog;

import com.valrador.client2783702.view.ContentShowView;

public final class ShowDialogTask implements Runnable {

    private AlertDialog.Builder builder;

    public ShowDialogTask(ContentShowView view, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        builder.create().show();
    }
}
