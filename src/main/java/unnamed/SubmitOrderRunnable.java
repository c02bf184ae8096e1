/*
 * Submits the order from a background thread. It gathers the buy comment, coupon id and the goods,
 * receiver, order identity and delivery values from the submit view, then builds a query URL for
 * the order submit endpoint. It sends that URL through HttpClient.request and parses the reply
 * into an OrderSubmitResult. Success opens either the pay screen or a BaseActivity result screen,
 * while a failed status is handed to the handler as SubmitErrorRunnable.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.WeShopPayActivity;
import com.valrador.client2783702.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable {
    final SubmitOrderClickListener submitClickListener;

    SubmitOrderRunnable(SubmitOrderClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    @Override
    public final void run() {
        //下单
        try {

            // The input text becomes the buy comment only when this check passes; otherwise the
            // view's existing buy comment is sent.
            if (!WeShopOrderSubmitView.getAddressInput(submitClickListener.submitView).getText().equals("")) {
                WeShopOrderSubmitView.setBuyComment(submitClickListener.submitView, WeShopOrderSubmitView.getAddressInput(submitClickListener.submitView).getText().toString());
            }

            //添加抵扣券参数
            if (WeShopOrderSubmitView.getCouponId(submitClickListener.submitView) != -1) {
                WeShopOrderSubmitView.appendUrlParam(submitClickListener.submitView, "&couponId=" + WeShopOrderSubmitView.getCouponId(submitClickListener.submitView));
            }

            BaseActivity activity = WeShopOrderSubmitView.getActivity(submitClickListener.submitView);
            int buyCount = WeShopOrderSubmitView.getGoodsInfo(submitClickListener.submitView).buyCount;
            long itemId = WeShopOrderSubmitView.getGoodsInfo(submitClickListener.submitView).itemId;
            long skuId = WeShopOrderSubmitView.getGoodsInfo(submitClickListener.submitView).skuId;
            String buyComment = WeShopOrderSubmitView.getBuyComment(submitClickListener.submitView);
            long receiverId = WeShopOrderSubmitView.getReceiverId(submitClickListener.submitView);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(submitClickListener.submitView).orderIdentity;
            String deliver = WeShopOrderSubmitView.getDeliverType(submitClickListener.submitView);
            StringBuilder sb = new StringBuilder();
            // Yields a URL of the form
            // base/weshop/order/WsOrderSubmit.format?BuyCount=2&ItemId=..&SkuId=..&BuyComment=..&ReceiverId=..&OrderIdentity=..&deliver=..,
            // followed by the output of buildQueryString.
            sb.append(RequestUrlBuilder.resolveApiUrl(activity, "")).append("/weshop/order/WsOrderSubmit.").append(RequestUrlBuilder.responseFormat).append("?").append("BuyCount").append("=").append(buyCount).append("&");
            sb.append("ItemId").append("=").append(itemId).append("&");
            sb.append("SkuId").append("=").append(skuId).append("&");
            // Only the comment is URL-encoded. The one-argument URLEncoder.encode uses the
            // platform default charset and turns spaces into +, so "no rush" becomes no+rush.
            sb.append("BuyComment").append("=").append(URLEncoder.encode(buyComment)).append("&");
            sb.append("ReceiverId").append("=").append(receiverId).append("&");
            sb.append("OrderIdentity").append("=").append(orderIdentity).append("&");
            sb.append("deliver").append("=").append(deliver);
            sb.append(RequestUrlBuilder.buildQueryString(activity));
            String response = HttpClient.request(activity, sb.toString(), 0, true, false);
            OrderSubmitResult orderSubmitResult = new OrderSubmitResult(response);
            // Dismissed before branching so that every outcome, including a failed status, closes
            // the loading dialog.
            WeShopOrderSubmitView.getLoadingDialog(submitClickListener.submitView).dismiss();
            if (orderSubmitResult.status.success) {
                if (orderSubmitResult.needPay) {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitClickListener.submitView), WeShopPayActivity.class);
                    // The order must hold at least one shop item; the seller uid of the first one
                    // is passed to the pay screen.
                    intent.putExtra("toUID", ((ShopItem) WeShopOrderSubmitView.getOrderInfo(submitClickListener.submitView).shopItems.get(0)).sellerUid);
                    intent.putExtra("TID", orderSubmitResult.tradeId);
                    intent.putExtra("PayTypeList", orderSubmitResult.payTypes);
                    WeShopOrderSubmitView.getActivity(submitClickListener.submitView).startActivityForResult(intent, 60234);
                    return;
                }
                Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitClickListener.submitView), BaseActivity.class);
                ActionItem actionItem = new ActionItem();
                // When no payment is needed, BaseActivity opens with action type 200003, buyok set
                // and the buyer uid of the first shop item.
                actionItem.type = 200003;
                intent.putExtra("buyok", true);
                intent.putExtra("toUID", ((ShopItem) WeShopOrderSubmitView.getOrderInfo(submitClickListener.submitView).shopItems.get(0)).buyerUid);
                intent.putExtra("ActionItem", actionItem);
                WeShopOrderSubmitView.getActivity(submitClickListener.submitView).startActivityForResult(intent, 60234);
                return;
            }
            // Only a failed status reaches this line, and its message is shown from the handler's
            // thread.
            WeShopOrderSubmitView.getHandler(submitClickListener.submitView).post(new SubmitErrorRunnable(this, orderSubmitResult));
        } catch (Exception e) {
            // An exception closes the loading dialog but shows no message.
            WeShopOrderSubmitView.getLoadingDialog(submitClickListener.submitView).dismiss();
            e.printStackTrace();
        }
    }
}
