/*
 * Retry button of the commodity error dialog: it shows the progress dialog again, because the
 * failed load dismissed it, then starts the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {

    private CommodityErrorDialogTask owner;

    RetryLoadClickListener(CommodityErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(owner.owner.view).show();
        new Thread(CommodityDetailPageView.getLoadTask(owner.owner.view)).start();
    }
}
