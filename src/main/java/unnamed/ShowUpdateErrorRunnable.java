package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopReceiverAddressDetailView;

/**
 * Runnable that shows an error dialog when an address update fails.
 *
 * <p>Displays an AlertDialog with the server's error message and a
 * "Close" button handled by {@link ErrorDialogClickListener}.
 *
 * @see UpdateAddressRunnable  creates and posts this on failure
 */
final class ShowUpdateErrorRunnable implements Runnable {

    /**
     * The parent is kept only to reach the view's activity for the dialog.
     */
    private UpdateAddressRunnable parent;
    private PageResult result;

    /**
     * @param parent the parent {@link UpdateAddressRunnable}
     * @param result the failed page result containing the error message
     */
    ShowUpdateErrorRunnable(UpdateAddressRunnable parent, PageResult result) {
        this.parent = parent;
        this.result = result;
    }

    /**
     * Posted through the view's handler because it builds a dialog. The close button's listener
     * receives this runnable.
     */
    @Override
    public final void run() {
        // Build and display an error dialog with the server's message.
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(parent.listener.view))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(result.status.message)
                .setNeutralButton(R.string.close, new ErrorDialogClickListener(this))
                .show();
    }
}
