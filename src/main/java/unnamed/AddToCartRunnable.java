/*
 * Adds the selected item to the cart on a worker thread started by ExpandButtonClickListener. It
 * reads the shop id, the selected sku id and the quantity from the detail view, calls the cart-add
 * endpoint and wraps the reply in a CartAddResponse. It then posts a success or failure runnable,
 * or an error runnable when anything throws, to the detail view's UI handler. The sku picker is
 * dismissed on both the normal path and the exception path.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getRangeBar;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSelectedSkuId;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopId;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSkuPicker;
import static com.valrador.client2783702.view.WeShopDetailPageView.getUiHandler;

import com.valrador.client2783702.BaseActivity;

final class AddToCartRunnable implements Runnable
{
	/**
	 * Package-visible so the posted result runnables can reach the detail view through it.
	 */
	final ExpandButtonClickListener expandButtonListener;
	
	AddToCartRunnable(ExpandButtonClickListener expandButtonListener)
	{
		super();
		this.expandButtonListener = expandButtonListener;
	}

	@Override public final void run()
	{
		try
		{
			BaseActivity context;
			CartAddResponse result;
			long shopId;
			long skuId;
			int count;
			String urlString;
			
			context = getActivity(this.expandButtonListener.detailView);
			shopId = getShopId(this.expandButtonListener.detailView);
			skuId = getSelectedSkuId(this.expandButtonListener.detailView);
			count = getRangeBar(this.expandButtonListener.detailView).getCount();
			// Example: shop 12, sku 34 and count 2 give
			// "...WsShopCartAdd.<format>?ItemID=12&SkuId=34&Num=2", with the common query string
			// from buildQueryString appended right after.
			urlString = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsShopCartAdd." + RequestUrlBuilder.responseFormat + "?ItemID=" + shopId + "&SkuId=" + skuId +  "&Num=" + count + RequestUrlBuilder.buildQueryString(context);
			result = new CartAddResponse(HttpClient.request(context, urlString, 0, true, false));
			if (result.status.success)
			{
				// A successful add with cartCount of 0 or less posts nothing, so the user sees no
				// toast and the badge is not updated.
				if (result.cartCount > 0)
					getUiHandler(this.expandButtonListener.detailView).post(new AddToCartSuccessRunnable(this, result));
			}
			else
				getUiHandler(this.expandButtonListener.detailView).post(new AddToCartFailureRunnable(this, result));
			getSkuPicker(this.expandButtonListener.detailView).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Dismissing here too keeps the picker from staying open when the request or the
			// parsing throws.
			getSkuPicker(this.expandButtonListener.detailView).dismiss();
			getUiHandler(this.expandButtonListener.detailView).post(new AddToCartErrorRunnable(this, e));
		}
	}
}
