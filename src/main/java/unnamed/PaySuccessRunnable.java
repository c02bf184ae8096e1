/*
 * Runs after the server confirms payment. It dismisses the check dialog, sets result 1 and
 * finishes the activity. It then opens BaseActivity with type 200003, buyok true, the uid as
 * toUID, and the result code held by the UpdateConfirmListener that started the check.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {

    private PayCheckTask task;

    PaySuccessRunnable(PayCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.dialog.dismiss();
        this.task.outer.activity.setResult(1);
        this.task.outer.activity.finish();
        Intent intent = new Intent(this.task.outer.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getUid(this.task.outer.activity));
        intent.putExtra("ActionItem", actionItem);
        // Of the three BaseActivity launches with type 200003, only this one adds ResultCode.
        intent.putExtra("ResultCode", this.task.outer.resultCode);
        this.task.outer.activity.startActivityForResult(intent, 60234);
    }
}
