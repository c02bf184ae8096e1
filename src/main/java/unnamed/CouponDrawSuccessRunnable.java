/*
 * Posted by CouponDrawTask when the draw reply succeeds. It closes the draw dialog and passes the
 * returned coupon to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import com.valrador.client2783702.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
    private CouponDrawTask parent;
    private CouponDrawResponse result;

    CouponDrawSuccessRunnable(CouponDrawTask parentIn, CouponDrawResponse resultIn) {
        parent = parentIn;
        result = resultIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.getDrawDialog(parent.activity).dismiss();
        MyCouponActivity.onCouponDrawn(parent.activity, result.coupon);
    }
}
