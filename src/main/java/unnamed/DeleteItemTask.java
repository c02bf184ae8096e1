/*
 * Sends the delete request for one cart item from a background thread and posts the outcome
 * through the cart view's handler. On success it posts a runnable that removes the row and stores
 * the server's cart count in the application; on failure it posts one that shows the server's
 * message.
 */
package unnamed;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.WeShopCartView;

final class DeleteItemTask implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            // cartId is turned into text and parsed back into a long before it goes into the query
            // string.
            long cartid = Long.parseLong((new StringBuilder()).append("").append(listener.clickListener.item.cartId).toString());
            BaseActivity baseactivity = listener.clickListener.adapter.activity;
            // The URL is the API base, the WsShopCartDel path with the response-format suffix, the
            // cartid parameter, and then the shared query string from RequestUrlBuilder.
            String s = (new StringBuilder()).append(RequestUrlBuilder.resolveApiUrl(baseactivity, "")).append("/weshop/order/WsShopCartDel.").append(RequestUrlBuilder.responseFormat).append("?cartid=").append(cartid).append(RequestUrlBuilder.buildQueryString(baseactivity)).toString();
            Object obj = new DeleteResponse(HttpClient.request(baseactivity, s, 0, true, false));
            if (((DeleteResponse) (obj)).status.success)
            {
                // The stored cart count changes for any non-negative value, so a zero from the
                // server clears the old count.
                if (((DeleteResponse) (obj)).cartCount >= 0)
                    MyApplication.cartCount = ((DeleteResponse) (obj)).cartCount;
                // The list and its views are changed in the posted runnable, on the handler's
                // thread rather than this background thread.
                WeShopCartView.getHandler(listener.clickListener.adapter.cartView).post(new DeleteSuccessRunnable(this));
            } else
            {
                WeShopCartView.getHandler(listener.clickListener.adapter.cartView).post(new DeleteFailRunnable(this, ((DeleteResponse) (obj))));
            }
        }
        catch (Exception exception)
        {
            // Any failure of the request or parsing is only printed; nothing is posted, so the row
            // stays and the user sees no message.
            exception.printStackTrace();
        }
    }

    final DeleteConfirmListener listener;

    DeleteItemTask(DeleteConfirmListener deleteconfirmlistener)
    {
        listener = deleteconfirmlistener;
    }
}
