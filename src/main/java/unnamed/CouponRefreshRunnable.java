/*
 * Calls MyCouponActivity.loadCoupons on the given activity when run, on whichever thread or
 * handler executes it.
 */
package unnamed;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
    private MyCouponActivity activity;

    public CouponRefreshRunnable(MyCouponActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.loadCoupons(activity);
    }
}
