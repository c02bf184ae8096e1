/*
 * Redeems a coupon key by sending it to the draw endpoint and parsing the reply into a
 * CouponDrawResponse. Success and failure are each handed to a runnable posted on the activity's
 * UI handler, and that runnable does all the dialog and toast work. Every outcome, including an
 * exception, dismisses the draw dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyCouponActivity;

public final class CouponDrawTask implements Runnable {
    /**
     * Package-visible so that the posted success and failure runnables can reach the activity
     * through this task.
     */
    final MyCouponActivity activity;
    private String couponKey;

    public CouponDrawTask(MyCouponActivity activityIn, String couponKeyIn) {
        activity = activityIn;
        couponKey = couponKeyIn;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);
            String key = couponKey;
            // Encoding keeps spaces or & in the key from breaking the query; for example, "a b&c"
            // is sent as a+b%26c.
            String url = RequestUrlBuilder.resolveApiUrl(context, "")
                    + "/weshop/coupon/WsDrawCoupon.json?key=" + java.net.URLEncoder.encode(key, "UTF-8")
                    + RequestUrlBuilder.buildQueryString(context);
            CouponDrawResponse couponResult = new CouponDrawResponse(
                    HttpClient.request(context, url, 0, true, false));
            if (couponResult.status.success) {
                MyCouponActivity.getUiHandler(activity).post(new CouponDrawSuccessRunnable(this, couponResult));
            } else {
                MyCouponActivity.getUiHandler(activity).post(new CouponDrawFailRunnable(this, couponResult));
            }
        } catch (Exception e) {
            // A failed request or parse still closes the dialog, but shows a generic error string
            // instead of a server message.
            e.printStackTrace();
            MyCouponActivity.getUiHandler(activity).post(new Runnable() {
                public void run() {
                    MyCouponActivity.getDrawDialog(activity).dismiss();
                    Toast.makeText(MyCouponActivity.getContext(activity), R.string.errorstring6, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
