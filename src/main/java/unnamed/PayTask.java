/*
 * AsyncTask that requests a payment order off the UI thread and, when the request succeeds, starts
 * the client for the chosen pay type on the UI thread. The response is stored on PaylistActivity,
 * where onPostExecute reads its data and PayResultHandler its sign. Type 1 starts through
 * PayLauncher; type 2 through UnionPayChecker.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.PaylistActivity;

public final class PayTask extends AsyncTask {
  final PaylistActivity activity;
  private ActionItem payInfo;
  private Context context;
  /**
   * Equals the chosen channel's logo code; it is sent as PayType and selects the branch in
   * onPostExecute.
   */
  private int payType;

  protected final Object doInBackground(Object[] x0) {
    return requestPayment();
  }

  protected final void onPostExecute(Object x0) {
    // requestPayment always returns a non-null Boolean, so this unboxing cannot throw; a false
    // result shows nothing.
    Boolean b = (Boolean) x0;
    if (((boolean) b)) {
      try {
        switch (payType) {
          default:
            break;
          case 1:
            PayLauncher launcher = new PayLauncher();
            String tn = PaylistActivity.getPayResponse(activity).data;
            // The existing progress dialog is swapped for a new paying dialog only when startPay
            // returns true.
            if (launcher.startPay(tn, PaylistActivity.getHandler(activity), 1, activity)) {
              activity.dismissProgress();
              PaylistActivity.setProgressDialog(activity, ProgressDialog.show(activity, null,
                activity.getString(R.string.paying), false));
            }
            break;
          case 2:
            activity.dismissProgress();
            String tn2 = PaylistActivity.getPayResponse(activity).data;
            int result = UnionPayChecker.startPay(activity, null, null, tn2, "00");
            // A nonzero result opens the install prompt, whose buttons are handled by
            // UnionPayInstallListener and UnionPayCancelListener.
            if (result != 0) {
              AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
              dialogBuilder
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_install_unionpay)
                .setPositiveButton(R.string.button_ok, new UnionPayInstallListener(this))
                .setNegativeButton(R.string.button_cancel, new UnionPayCancelListener(this));
              AlertDialog dialog = dialogBuilder.create();
              dialog.show();
            }
            break;
        }
      } catch (Exception e) {
        // Any exception while starting payment ends in a short remote-call-failed toast.
        Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
      }
    }
    super.onPostExecute(b);
  }

  public PayTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType) {
    super();
    this.activity = activity;
    this.payInfo = payInfo;
    this.context = context;
    this.payType = payType;
  }

  private Boolean requestPayment() {
    boolean ret;
    try {
      PaylistActivity activity = this.activity;
      Context context = this.context;
      ActionItem payInfo = this.payInfo;
      int payType = this.payType;
      String apiUrl = RequestUrlBuilder.resolveApiUrl(context, payInfo.host);
      // With PayType 2 this gives
      // apiUrl/pay/PayGet.<format>?ActionID=..&SourceID=..&ZID=<zid><zoneSuffix>&PayType=2&UIControl=..
      // plus the common query string; zoneSuffix follows zid directly, with no separator added
      // here.
      String url = apiUrl + "/pay/PayGet." + RequestUrlBuilder.responseFormat +
                   "?ActionID=" + payInfo.actionId + "&SourceID=" + payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.zoneSuffix +
                   "&PayType=" + payType + "&UIControl=" + payInfo.uiControl + RequestUrlBuilder.buildQueryString(context);
      // The timeout doubles as a flag: a negative value passes false as the fourth argument.
      PayResponse responseTmp = new PayResponse(HttpClient.request(context, url, payInfo.timeout, payInfo.timeout >= 0, false));
      // Stored before the status check so that onPostExecute and PayResultHandler can read this
      // response.
      PaylistActivity.setPayResponse(activity, responseTmp);
      if (((boolean) PaylistActivity.getPayResponse(this.activity).status.success)) {
        ret = true;
      } else {
        ret = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      ret = false;
    }
    return Boolean.valueOf(ret);
  }
}
