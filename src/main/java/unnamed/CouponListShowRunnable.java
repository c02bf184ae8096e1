/*
 * Run on the UI handler by CouponListLoader once the pending list is non-empty. It shows the list
 * view, hides the empty view, and sets a new CouponAdapter over the activity's pending coupons.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
    private CouponListLoader parent;

    CouponListShowRunnable(CouponListLoader parentIn) {
        parent = parentIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(parent.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getListView(parent.activity).setAdapter(
                new CouponAdapter(parent.activity, MyCouponActivity.getContext(parent.activity), MyCouponActivity
                        .getPendingCoupons(parent.activity)));
    }
}
