/*
 * Accepts the coupon record named by logId with one blocking HTTP call, then asks the coupon
 * activity to refresh. The URL is built from the resolved API base, the accept path carrying
 * logId, and the shared query string. The JSON reply is read as ActionDialogInfo. Only a
 * successful reply sends a message with what set to 1 to the activity's message handler, which is
 * the code CouponHandler answers with a refresh.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.valrador.client2783702.MyCouponActivity;

import org.json.JSONObject;

public final class CouponAcceptTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponAcceptTask(MyCouponActivity activityIn, int logIdIn) {
        activity = activityIn;
        logId = logIdIn;
    }

    @Override
    public final void run() {
        // A network or JSON failure is only printed, so no message is sent and the list stays as
        // it was.
        try {
            Context context = MyCouponActivity.getContext(activity);
            int couponId = logId;
            String url = RequestUrlBuilder.resolveApiUrl(context, "")
                    + "/weshop/coupon/WsAcceptCoupon.json?logId=" + couponId
                    + RequestUrlBuilder.buildQueryString(context);
            ActionDialogInfo actionDialog = ActionDialogInfo.of(
                    new JSONObject(HttpClient.request(context, url, 0, true, false)));
            if (actionDialog.success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getMessageHandler(activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
