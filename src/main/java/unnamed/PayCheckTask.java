/*
 * Runs on the worker thread that UpdateConfirmListener starts, and asks the server whether the
 * activity's order ids have been paid. It then posts PaySuccessRunnable or PayFailRunnable to the
 * activity's Handler. Both runnables reach back through this task to its dialog and listener, so
 * the dialog work happens through that Handler rather than on this thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.WeShopPayActivity;

final class PayCheckTask implements Runnable {

    final UpdateConfirmListener outer;
    final DialogInterface dialog;

    PayCheckTask(UpdateConfirmListener outer, DialogInterface dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            WeShopPayActivity activity = this.outer.activity;
            long tid = WeShopPayActivity.getOrderId(this.outer.activity);
            String tids = WeShopPayActivity.getOrderIds(this.outer.activity);
            String requesturl = RequestUrlBuilder.resolveApiUrl(activity, "")
                    + "/weshop/order/WsOrderPayCheck."
                    + RequestUrlBuilder.responseFormat
                    + "?TID="
                    + tid
                    + "&TIDs=" + tids
                    + RequestUrlBuilder.buildQueryString(activity);
            String resStr = HttpClient.request(activity, requesturl, 0, true, false);
            PayCheckResponse ck = new PayCheckResponse(resStr);
            // A payment counts as done only when the request succeeded and the order is marked
            // paid; every other answer goes to the failure path.
            if (ck.result.success && ck.paid) {
                WeShopPayActivity.getHandler(this.outer.activity).post(new PaySuccessRunnable(this));
            } else {
                WeShopPayActivity.getHandler(this.outer.activity).post(new PayFailRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
