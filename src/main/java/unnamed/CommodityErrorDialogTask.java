/*
 * Runs on the detail view's handler after a commodity load throws. It shows the exception message
 * with a retry button, which loads again, and a close button, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CommodityDetailPageView;

final class CommodityErrorDialogTask implements Runnable {

    final LoadCommodityTask owner;

    CommodityErrorDialogTask(LoadCommodityTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    private Exception error;

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryLoadClickListener(this)).setNegativeButton(R.string.close, new CloseActivityClickListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
