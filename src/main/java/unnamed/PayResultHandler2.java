/*
 * Handles message 1, whose obj is the payment result string, and ignores every other message. It
 * reads the resultStatus value and checks the signature with ResultParser. On status {9000} it
 * finishes the activity and opens BaseActivity with buyok true. On any other status it shows the
 * string resource named alpay_error_ followed by the status.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {

    private WeShopPayActivity activity;

    public PayResultHandler2(WeShopPayActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        try {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    this.activity.dismissProgressDialog();
                    try {
                        // For a result containing "resultStatus={9000};...", the start index falls
                        // just after the "=", the end index is the next "}", and the substring
                        // keeps both braces, giving "{9000}".
                        int statIndex = result.indexOf("resultStatus=") + "resultStatus=".length();
                        int statIndexEnd = result.indexOf("}", statIndex);
                        String resultStatus = result.substring(statIndex, statIndexEnd + 1);
                        ResultParser resultParser = new ResultParser(result);
                        // A verifySign result of 1 is treated as a signature failure, and the
                        // status is not acted on.
                        if (resultParser.verifySign(WeShopPayActivity.getPayResponse(this.activity).sign) == 1) {
                            DialogUtils.showDialog(this.activity, this.activity.getString(R.string.prompt), this.activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
                        } else {
                            if (resultStatus.equals("{9000}")) {
                                // A caller that used request code 60235 gets 60235 back as the
                                // result; every other caller gets 1.
                                if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
                                    this.activity.setResult(1);
                                } else {
                                    this.activity.setResult(60235);
                                }
                                this.activity.finish();
                                Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                                ActionItem actionItem = new ActionItem();
                                actionItem.type = 200003;
                                intent.putExtra("buyok", true);
                                intent.putExtra("toUID", WeShopPayActivity.getUid(this.activity));
                                intent.putExtra("ActionItem", actionItem);
                                this.activity.startActivityForResult(intent, 60234);
                            } else {
                                // Strips the braces, so "{4000}" looks up alpay_error_4000. If no
                                // such string exists, getIdentifier gives 0 and getString throws,
                                // which lands in the catch below.
                                DialogUtils.showDialog(this.activity, this.activity.getString(R.string.prompt), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", this.activity.getPackageName())), R.drawable.infoicon);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or lookup failure falls back to showing the raw result string.
                        DialogUtils.showDialog(this.activity, this.activity.getString(R.string.prompt), result, R.drawable.infoicon);
                    }
                    break;
                default:
                    break;
            }
            // Also reached for messages other than 1.
            super.handleMessage(msg);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
