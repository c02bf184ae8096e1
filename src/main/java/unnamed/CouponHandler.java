/*
 * Handler bound to the looper of the thread that creates it. It turns message code 1, which the
 * accept and reject tasks send after a successful reply, into MyCouponActivity.refresh and ignores
 * every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activityIn) {
        super();
        activity = activityIn;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                MyCouponActivity.refresh(activity);
                break;
            }
            default: {
                break;
            }
        }
        super.handleMessage(msg);
    }
}
