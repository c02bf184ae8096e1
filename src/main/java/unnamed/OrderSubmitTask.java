/*
 * Submits the cart as an order and routes the user by the result. It appends seller remarks and
 * chosen coupons to the cart view's query strings, builds the WsOrderCartSubmit URL with the cart
 * id, receiver id and order identity, sends it through HttpClient, and parses the reply. Success
 * opens the pay screen or a success page, while a failed status or any exception is shown through
 * the cart view's handler.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.WeShopPayActivity;
import com.valrador.client2783702.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {
    /**
     * Gives access to the cart view through task.submitListener.cartView.
     */
    final CartSubmitRunnable task;

    OrderSubmitTask(CartSubmitRunnable cartSubmitRunnable) {
        this.task = cartSubmitRunnable;
    }

    @Override
    public final void run() {
        int i2;
        try {
            i2 = 0;
            while (i2 < this.task.submitListener.cartView.orderInfos.size()) {
                // Only non-empty remarks are sent. Example: selectedIndex 2 with remark "no ice"
                // appends "&sellerComment_2=no+ice", the remark URL-encoded so spaces and symbols
                // survive in the query.
                if (!((CartOrderInfo) this.task.submitListener.cartView.orderInfos.get(i2)).remark.equals("")) {
                    WeShopOrderCartView.appendSellerComment(this.task.submitListener.cartView, "&sellerComment_" + ((CartOrderInfo) this.task.submitListener.cartView.orderInfos.get(Integer.valueOf(i2))).selectedIndex + "=" + URLEncoder.encode(((CartOrderInfo) this.task.submitListener.cartView.orderInfos.get(Integer.valueOf(i2))).remark));
                }
                i2++;
            }
            i2 = 0;
            while (i2 < this.task.submitListener.cartView.couponSelections.size()) {
                // Only selected entries are sent, and a couponId of -1 is skipped. Example: shopId
                // 12 with couponId 345 appends "&counponId_12=345".
                if (((CouponSelection) this.task.submitListener.cartView.couponSelections.get(i2)).selected && ((CouponSelection) this.task.submitListener.cartView.couponSelections.get(Integer.valueOf(i2))).couponId != -1) {
                    WeShopOrderCartView.appendCouponParam(this.task.submitListener.cartView, "&counponId_" + ((CouponSelection) this.task.submitListener.cartView.couponSelections.get(Integer.valueOf(i2))).shopId + "=" + ((CouponSelection) this.task.submitListener.cartView.couponSelections.get(Integer.valueOf(i2))).couponId);
                }
                i2++;
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(this.task.submitListener.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.task.submitListener.cartView);
            String sellerComment = WeShopOrderCartView.getSellerComments(this.task.submitListener.cartView);
            String coupons = WeShopOrderCartView.getCouponParams(this.task.submitListener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(this.task.submitListener.cartView);
            String orderIdentify = WeShopOrderCartView.getCartInfo(this.task.submitListener.cartView).orderIdentity;
            // The query runs CartID, the seller comments, the coupon parameters, ReceiverId and
            // OrderIdentity, then the parameters from buildQueryString.
            String requestUrl = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + RequestUrlBuilder.responseFormat + "?CartID=" + cartId + sellerComment + coupons + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentify + RequestUrlBuilder.buildQueryString(activity);
            OrderSubmitResult parsedResult = new OrderSubmitResult(HttpClient.request(activity, requestUrl, 0, true, false));
            // Dismissed once the reply is parsed and before any branch, so both the success and
            // the failure path close it.
            WeShopOrderCartView.getProgressDialog(this.task.submitListener.cartView).dismiss();
            if (parsedResult.status.success) {
                Intent intent = new Intent();
                // Set before either screen is opened, so it is in place whichever branch follows.
                WeShopOrderCartView.getActivity(this.task.submitListener.cartView).setResult(10009, intent);
                // Go to payment when the order still has to be paid, otherwise show the success page.
                if (parsedResult.needPay) {
                    Intent intent2 = new Intent(WeShopOrderCartView.getActivity(this.task.submitListener.cartView), WeShopPayActivity.class);
                    // The trade ids and pay types from the reply go to WeShopPayActivity, which,
                    // like the success page, returns under request code 60234.
                    intent2.putExtra("TIDs", parsedResult.tradeIds);
                    intent2.putExtra("PayTypeList", parsedResult.payTypes);
                    WeShopOrderCartView.getActivity(this.task.submitListener.cartView).startActivityForResult(intent2, 60234);
                    return;
                }
                Intent intent3 = new Intent(WeShopOrderCartView.getActivity(this.task.submitListener.cartView), BaseActivity.class);
                ActionItem actionItem = new ActionItem();
                actionItem.type = 200003;
                intent3.putExtra("buyok", true);
                intent3.putExtra("ActionItem", actionItem);
                WeShopOrderCartView.getActivity(this.task.submitListener.cartView).startActivityForResult(intent3, 60234);
                return;
            }
            // Reached only when the status is not successful; the status message is shown from the
            // handler.
            WeShopOrderCartView.getHandler(this.task.submitListener.cartView).post(new SubmitResultRunnable(this, parsedResult));
        } catch (Exception e) {
            // Exceptions dismiss the dialog, are logged, and show a short failure message.
            WeShopOrderCartView.getProgressDialog(this.task.submitListener.cartView).dismiss();
            e.printStackTrace();
            final BaseActivity failedActivity = WeShopOrderCartView.getActivity(this.task.submitListener.cartView);
            WeShopOrderCartView.getHandler(this.task.submitListener.cartView).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(failedActivity, failedActivity.getString(R.string.errorstring6), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
