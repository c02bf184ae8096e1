/*
 * Sends a pay request for an order in the background. If the server reports success, it starts the
 * payment flow for the chosen pay type on the UI thread. doInBackground builds the WsOrderPay URL,
 * stores the parsed PayResponse on the activity, and returns whether the request succeeded.
 * onPostExecute reads that stored response's data to start an external pay step, open a URL
 * action, or start the Initialize activity. A false result skips the whole switch, so any progress
 * dialog already shown stays as it is.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.hxcr.umspay.activity.Initialize;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

/**
 * 付款订单
 */
public  final  class PayOrderTask extends AsyncTask {

    private Context context;
    private int payType;
    private long orderId;
    private String orderIds;
    final WeShopPayActivity activity;


    @Override
    protected final Object doInBackground(Object[] params) {
        return requestPayOrder();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // requestPayOrder always returns a non-null Boolean, so this cast and unboxing cannot
        // throw.
        Boolean success = (Boolean) obj;
        if (success) {
            try {
                ActionItem action = new ActionItem();
                switch (this.payType) {
                    case 1:
                        // Type 1 hands the response data, the activity's handler and the activity
                        // to startPay. Only when that call returns true is the current progress
                        // dialog replaced by a new paying dialog, which stays up until something
                        // else dismisses it.
                        PayLauncher hb = new PayLauncher();
                        boolean isInstalled = hb.startPay(
                                WeShopPayActivity.getPayResponse(activity).data,
                                WeShopPayActivity.getHandler(activity), 1, activity);

                        if (isInstalled) {
                            activity.dismissProgressDialog();
                            WeShopPayActivity.setProgressDialog(activity,
                                    ProgressDialog.show(activity, null, activity.getString(R.string.paying), false));
                        }
                        break;
                    case 2: // UnionPay
                        activity.dismissProgressDialog();

                        String serverRet = WeShopPayActivity.getPayResponse(activity).data;
                        // Type 2 passes the response data and mode "00" to the static startPay
                        // check. Any nonzero return shows a prompt whose buttons go to
                        // UnionPayInstallListener and UnionPayCancelListener.
                        int ret = UnionPayChecker.startPay(activity, null, null, serverRet, "00");
                        if (ret != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    activity);
                            builder.setIcon(R.drawable.icon32x32)
                                    .setTitle(R.string.prompt)
                                    .setMessage(R.string.msg_install_unionpay)
                                    .setPositiveButton(R.string.button_ok,
                                            new UnionPayInstallListener(this))
                                    .setNegativeButton(R.string.button_cancel,
                                            new UnionPayCancelListener(this));
                            builder.create().show();
                        }
                        break;
                    case 3:
                        activity.dismissProgressDialog();
                        // Types 3 and 4 are handled the same way. setReturnInfo(true) marks the
                        // activity, then an ActionItem of type 10, with the response data as its
                        // url, is passed to ActionHandler.
                        action.type = 10;
                        action.url = WeShopPayActivity.getPayResponse(activity).data;
                        WeShopPayActivity.setReturnInfo(activity,true);



                        ActionHandler.handle(this.context, action, null);
                        break;
                    case 4:
                        activity.dismissProgressDialog();
                        action.type = 10;
                        action.url = WeShopPayActivity.getPayResponse(activity).data;
                        WeShopPayActivity.setReturnInfo(activity,true);
                        ActionHandler.handle(this.context, action, null);
                        break;
                    case 5:
                        activity.dismissProgressDialog();
                        // Type 5 splits the data on | (escaped because split takes a regex) and
                        // requires a non-empty third field before starting Initialize for result,
                        // with the whole data as xml and istest set to "0". For example, "a|b|c"
                        // passes with field c. "a|b|" throws, because split drops trailing empty
                        // strings, and the catch below turns that into the remote_call_failed
                        // toast.
                        if (WeShopPayActivity.getPayResponse(activity).data != null) {
                            String string = WeShopPayActivity.getPayResponse(activity).data;
                            String[] XMLdata = string.split("\\|");
                            if (XMLdata[2].equals("") || XMLdata[2] == null) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.TransIdIsNull), Toast.LENGTH_LONG).show();
                            } else {
                                Intent yeepayintent = new Intent(activity, Initialize.class);
                                yeepayintent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).data);
                                yeepayintent.putExtra("istest", "0");
                                activity.startActivityForResult(yeepayintent, 0);
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.payfail), Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(obj);
    }
    public PayOrderTask(WeShopPayActivity paramWeShopPayActivity
            , String orderIds, long orderId, Context context, int payType) {
        this.activity = paramWeShopPayActivity;
        this.orderId = orderId;
        this.orderIds = orderIds;
        this.context = context;
        this.payType = payType;
    }
    /**
     * Builds the URL from the API base, the response format, the single order id as TID, the id
     * list as TIDs and the pay type, then appends the shared query string. For example, orderId
     * 42, ids "42,43" and type 2 give WsOrderPay.<format>?TID=42&TIDs=42,43&PayType=2 followed by
     * that string.
     */
    private  Boolean requestPayOrder() {
        boolean succeed = true;
        try {
            WeShopPayActivity activity = this.activity;
            Context context = this.context;
            int PayType = this.payType;
            long OrderID = this.orderId;
            String TIDstring = this.orderIds;
            String urlBuilder = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderPay." + RequestUrlBuilder.responseFormat + "?TID=" + OrderID + "&TIDs=" + TIDstring + "&PayType=" + PayType + RequestUrlBuilder.buildQueryString(context);

            // The response is stored on the activity rather than returned, and onPostExecute reads
            // it back from there. A status that is not successful, or any exception during the
            // request or parsing, makes the result false.
            WeShopPayActivity.setPayResponse(activity,
                    new PayResponse(HttpClient.request(context,
                            urlBuilder, 0, true, false)));
            if (!WeShopPayActivity.getPayResponse(activity).status.success) {
                succeed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            succeed = false;
        }
        return succeed;
    }

}
