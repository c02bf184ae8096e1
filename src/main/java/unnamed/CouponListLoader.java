/*
 * Fetches the user's coupon list from the wsusercouponlist endpoint with ft=-2 and stores it on
 * the activity as the pending coupons. It then posts a runnable to the UI handler that either
 * shows the list or shows the empty view. The show runnable reads the list back through
 * getPendingCoupons, so its adapter uses the same list stored here.
 */
package unnamed;

import android.content.Context;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponListLoader implements Runnable {
    final MyCouponActivity activity;

    public CouponListLoader(MyCouponActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);
            String url = RequestUrlBuilder.resolveApiUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json?ft=-2"
                    + RequestUrlBuilder.buildQueryString(context);
            CouponListResponse couponList = new CouponListResponse(
                    HttpClient.request(context, url, 0, true, false));
            // A reply whose status is not successful posts nothing, so the current views stay as
            // they are.
            if (couponList.status.success) {
                MyCouponActivity.setPendingCoupons(activity, couponList.coupons);
                if (MyCouponActivity.getPendingCoupons(activity) != null) {
                    if (MyCouponActivity.getPendingCoupons(activity).size() > 0) {
                        MyCouponActivity.getUiHandler(activity).post(new CouponListShowRunnable(this));
                    } else {
                        MyCouponActivity.getUiHandler(activity).post(new CouponListEmptyRunnable(this));
                    }
                } else {
                    MyCouponActivity.getUiHandler(activity).post(new CouponListEmptyRunnable(this));
                }
            }
        } catch (Exception e) {
            // A network or parse error falls back to the empty view.
            e.printStackTrace();
            MyCouponActivity.getUiHandler(activity).post(new CouponListEmptyRunnable(this));
        }
    }
}
