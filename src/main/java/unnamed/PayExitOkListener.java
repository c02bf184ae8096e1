/*
 * After the user confirms leaving, sets activity result 1 and opens BaseActivity for result with
 * type 200003, buyok false and the activity's uid as toUID. It then finishes the payment activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.WeShopPayActivity;

final class PayExitOkListener implements DialogInterface.OnClickListener {

    private PayExitConfirmListener owner;

    PayExitOkListener(PayExitConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.setResult(1);
        Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();

        actionItem.type = 200003;
        // buyok false sets this path apart from the success paths, which send the same type 200003
        // with buyok true.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getUid(this.owner.activity));
        intent.putExtra("ActionItem", actionItem);
        this.owner.activity.startActivityForResult(intent, 60234);
        this.owner.activity.finish();
    }
}
