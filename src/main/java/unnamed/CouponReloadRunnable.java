/*
 * Calls MyCouponActivity.loadCoupons on its activity when run. Its body is the same as
 * CouponRefreshRunnable's, so either one can be posted.
 */
package unnamed;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
    private MyCouponActivity activity;

    public CouponReloadRunnable(MyCouponActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.loadCoupons(activity);
    }
}
