/*
 * Posted by CouponPageLoader when the merged coupon list is non-empty. It calls
 * MyCouponActivity.showCoupons on the UI handler.
 */
package unnamed;

import com.valrador.client2783702.MyCouponActivity;

final class CouponPageShowRunnable implements Runnable {
    private CouponPageLoader parent;

    CouponPageShowRunnable(CouponPageLoader parentIn) {
        parent = parentIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.showCoupons(parent.activity);
    }
}
