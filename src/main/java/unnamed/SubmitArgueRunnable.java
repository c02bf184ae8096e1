/*
 * Runs on a worker thread to send an appeal. It combines the order's stored appeal parameters with
 * the user's URL-encoded message, requests WsOrderArgue, and parses the JSON reply into an
 * ActionDialogInfo. A failed reply or any exception shows a toast through runOnUiThread. Success
 * sets result 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.WeShopArgueActivity;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 创建新线程提交申请数据。
 */
final class SubmitArgueRunnable implements Runnable {

    private ArgueSubmitListener owner;

    SubmitArgueRunnable(ArgueSubmitListener owner) {
        super();
        this.owner = owner;
    }


    @Override
    public final void run() {
        try {
            WeShopArgueActivity activity = this.owner.activity;
            String OrderArgueRequetParams = WeShopArgueActivity.getOrderInfo(this.owner.activity).argueParams;
            String userInfo = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
            // URLEncoder.encode escapes the free text so that spaces or an & in it cannot split
            // the query; for example, "a b&c" becomes a+b%26c.
            String urlBuilder = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/order/WsOrderArgue." +
                    RequestUrlBuilder.responseFormat
                    + "?" + OrderArgueRequetParams + "&msg=" + URLEncoder.encode(userInfo)
                    + RequestUrlBuilder.buildQueryString(activity);
            ActionDialogInfo dialog = ActionDialogInfo.of(new JSONObject(HttpClient.request(activity, urlBuilder, 0, true, false)));
            // The progress dialog shown by ArgueSubmitListener is dismissed before either outcome
            // is reported.
            WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
            if (!dialog.success) {
                final String message = dialog.message;
                // Toast 必须在主线程中显示
                this.owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                this.owner.activity.setResult(60235);
                this.owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
            // String.valueOf turns a null exception message into the text "null", so the toast is
            // never given a null string.
            final String error = String.valueOf(e.getMessage());
            this.owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(owner.activity, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
