/*
 * Posted by CouponPageLoader when the merged coupon list is empty or null, or loading threw. It
 * hides the list view and shows the empty view.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {
    private CouponPageLoader parent;

    CouponPageEmptyRunnable(CouponPageLoader parentIn) {
        parent = parentIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
    }
}
