/*
 * After a payment check that did not confirm payment, dismisses the check dialog and shows the
 * alpay_error_4006 text as a short toast.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class PayFailRunnable implements Runnable {

    private PayCheckTask task;

    PayFailRunnable(PayCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.dialog.dismiss();
        Resources resource = this.task.outer.activity.getResources();
        String error4006 = resource.getString(R.string.alpay_error_4006);
        Toast.makeText(this.task.outer.activity, error4006, Toast.LENGTH_SHORT).show();
    }
}
