/*
 * Background task that fetches the shop cart summary and stores its count in the application-wide
 * cartCount. It then either updates a badge text view or refreshes a grid adapter. The request
 * runs in doInBackground; onPostExecute runs on the UI thread and handles three outcomes: success,
 * a failure reported by the server, or no result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;

public final class CartCountTask extends AsyncTask
{
	private Context context;
	/**
	 * When true, a positive count hides the badge while its text is still updated.
	 */
	private boolean hideBadge = false;
	private CartInfo cartInfo;
	private TextView badgeView;
	private IconGridAdapter adapter;
	
	public CartCountTask(Context context, TextView badgeView, IconGridAdapter adapter, boolean hideBadge)
	{
		this.context = context;
		this.badgeView = badgeView;
		this.adapter = adapter;
		this.hideBadge = hideBadge;
	}
	
	protected final Object doInBackground(Object[] params) 
	{
		return loadCartCount();
	}
	
	protected final void onPostExecute(Object result)
	{
		CartInfo cartInfo = (CartInfo)result;
		if (cartInfo != null)
		{
			if (cartInfo.result.success)
			{
				MyApplication.cartCount = this.cartInfo.count;
				// The badge is changed only when no adapter was given. With an adapter, only
				// notifyDataSetChanged runs below.
				if (this.badgeView != null && this.adapter == null)
				{
					if (this.cartInfo.count > 0)
					{
						if (this.hideBadge)
						{
							this.badgeView.setVisibility(View.GONE);
						}
						else
						{
							this.badgeView.setVisibility(View.VISIBLE);
						}
						this.badgeView.setText(""+this.cartInfo.count);
					}
					else
					{
						this.badgeView.setVisibility(View.GONE);
					}
				}
				if (this.adapter != null)
				{
					this.adapter.notifyDataSetChanged();
				}
			}
			else
			{
				ActionHandler.showError((Activity)context, cartInfo.result.message, cartInfo.result);
			}
		}
		else
		{
			ActionHandler.showError((Activity)context, context.getString(R.string.errorstring6), null);
		}
		super.onPostExecute(result);
	}
	
	/**
	 * Any exception, such as a failed request or parse, leaves cartInfo null, and onPostExecute
	 * then reports it with the generic error string.
	 */
	private CartInfo loadCartCount()
	{
		try
		{
			String url = RequestUrlBuilder.resolveApiUrl(context, "");
			// The URL is built from the resolved API base, the cart-list path, the configured
			// response format as the extension, and the shared query string.
			url += "/weshop/order/WsShopCartListSimple." + RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(context);
			String response = HttpClient.request(context, url, 0, true, false);
			cartInfo = new CartInfo(response);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return cartInfo;
	}
}
