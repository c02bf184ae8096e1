/*
 * Handles a message whose text carries a pay result. For what 1 it closes the progress dialog and
 * checks the result's sign against the stored server response. It then either finishes with
 * payInfo.uiControl or shows a prompt dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.PaylistActivity;

public final class PayResultHandler extends Handler {
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity activity) {
    super();
    this.activity = activity;
  }

  public final void handleMessage(Message message) {
    try {
      String s = (String) message.obj;
      switch (message.what) {
        default:
          break;
        case 1:
          activity.dismissProgress();
          try {
            String s2 = "resultStatus=";
            // Takes the status with its braces: for text containing resultStatus={9000}, the slice
            // runs from just after the equals sign through the next closing brace, giving {9000}.
            int i = s.indexOf(s2) + s2.length();
            String s3 = s.substring(i, s.indexOf("}", i) + 1);
            ResultParser result = new ResultParser(s);
            // The sign check runs first: when verifySign returns 1, the sign-failure alert is
            // shown whatever the status.
            if (result.verifySign(PaylistActivity.getPayResponse(activity).sign) == 1) {
              DialogUtils.showDialog(activity, activity.getString(R.string.prompt), activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
            } else if (s3.equals("{9000}")) {
              activity.setResult(activity.payInfo.uiControl);
              activity.finish();
            } else {
              // Other statuses map to a string resource named from the status without its braces,
              // so {4000} looks up alpay_error_4000. An unknown name gives id 0, and getString on
              // it throws, so the catch shows the raw text instead.
              DialogUtils.showDialog(activity, activity.getString(R.string.prompt), activity.getString(activity.getResources().getIdentifier(
                        (new StringBuilder("alpay_error_")).append(s3.substring(1, -1 + s3.length())).toString(), "string",
              activity.getPackageName())), R.drawable.infoicon);
            }
          } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showDialog(activity, activity.getString(R.string.prompt), s, R.drawable.infoicon);
          }
          break;
      }
      super.handleMessage(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
