/*
 * Sends the new quantity for the row at the cart view's stored position from a background thread.
 * It parses the JSON reply into an ActionDialogInfo and posts an UpdateNumResultRunnable to the
 * cart view's handler to apply it.
 */
package unnamed;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopCartView;

import org.json.JSONObject;

final class UpdateNumTask implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = owner.owner.adapter.activity;
            long cartID = ((CartItem) owner.owner.adapter.items.get(WeShopCartView.getPosition(owner.owner.adapter.cartView))).cartId;
            int num = WeShopCartView.getInputCount(owner.owner.adapter.cartView);
            // The URL is the API base, the WsShopCartEditNum path with the response-format suffix,
            // the cartid and Num parameters, and then the shared query string.
            String requestUrl = (new StringBuilder()).append(RequestUrlBuilder.resolveApiUrl(baseactivity, "")).append("/weshop/order/WsShopCartEditNum.").append(RequestUrlBuilder.responseFormat).append("?cartid=").append(cartID).append("&Num=").append(num).append(RequestUrlBuilder.buildQueryString(baseactivity)).toString();
            ActionDialogInfo actiondialoginfo = ActionDialogInfo.of(new JSONObject(HttpClient.request(baseactivity, requestUrl, 0, true, false)));
            WeShopCartView.getHandler(owner.owner.adapter.cartView).post(new UpdateNumResultRunnable(this, actiondialoginfo));
        }
        catch (Exception exception)
        {
            // A failed request or unparsable reply is only printed; nothing is posted, so the row
            // keeps its old count and no message appears.
            exception.printStackTrace();
        }
    }

    final EnsureClickListener owner;

    UpdateNumTask(EnsureClickListener ensureclicklistener)
    {
        owner = ensureclicklistener;
    }
}
