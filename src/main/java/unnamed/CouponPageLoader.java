/*
 * Loads one page of 20 coupons for the activity's current page and merges it into the activity's
 * coupon list, which the item click listener and the show runnable later read. The parsed response
 * is stored on the activity first, and every later step reads it back through getPageResult. Page
 * 1 replaces the list, later pages are appended to it, and any moreCoupons are appended after
 * that. The loader then posts either the show runnable or the empty runnable.
 */
package unnamed;

import android.content.Context;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
    final MyCouponActivity activity;

    public CouponPageLoader(MyCouponActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);
            int page = MyCouponActivity.getCurrentPage(activity);
            String url = RequestUrlBuilder.resolveApiUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page
                    + "&PageSize=20" + RequestUrlBuilder.buildQueryString(context);
            MyCouponActivity.setPageResult(activity, new CouponListResponse(
                    HttpClient.request(context, url, 0, true, false)));
            // A reply whose status is not successful posts nothing, so the screen keeps what it
            // showed.
            if (MyCouponActivity.getPageResult(activity).status.success) {
                // Without pageInfo, the current page and page count keep their old values, and the
                // last-page test below uses those.
                if (MyCouponActivity.getPageResult(activity).pageInfo != null) {
                    MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getPageResult(activity).pageInfo.currentPage);
                    MyCouponActivity.setPageCount(activity, MyCouponActivity.getPageResult(activity).pageInfo.pageCount);
                }
                // For example, a reply with currentPage 3 and pageCount 3 sets isLastPage to true,
                // while page 2 of 3 leaves it false.
                if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity
                        .getPageCount(activity)) {
                    MyCouponActivity.getListView(activity).isLastPage = true;
                } else {
                    MyCouponActivity.getListView(activity).isLastPage = false;
                }
                // A reply for page 2 adds its coupons after those of page 1; page 1 or lower
                // starts the list afresh, which drops rows from an earlier load.
                if (MyCouponActivity.getCurrentPage(activity) > 1) {
                    MyCouponActivity.getCoupons(activity).addAll(
                            MyCouponActivity.getPageResult(activity).coupons);
                } else {
                    MyCouponActivity.setCoupons(activity,
                            MyCouponActivity.getPageResult(activity).coupons);
                }
                if (MyCouponActivity.getPageResult(activity).moreCoupons != null
                        && MyCouponActivity.getPageResult(activity).moreCoupons
                        .size() > 0) {
                    MyCouponActivity.getCoupons(activity).addAll(
                            MyCouponActivity.getPageResult(activity).moreCoupons);
                }
                if (MyCouponActivity.getCoupons(activity) != null) {
                    if (MyCouponActivity.getCoupons(activity).size() > 0) {
                        MyCouponActivity.getUiHandler(activity).post(new CouponPageShowRunnable(this));
                    } else {
                        MyCouponActivity.getUiHandler(activity).post(new CouponPageEmptyRunnable(this));
                    }
                } else {
                    MyCouponActivity.getUiHandler(activity).post(new CouponPageEmptyRunnable(this));
                }
            }
        } catch (Exception e) {
            // Errors end in the empty view, including the null pointer thrown when addAll meets a
            // null list on a later page.
            e.printStackTrace();
            MyCouponActivity.getUiHandler(activity).post(new CouponPageEmptyRunnable(this));
        }
    }
}
