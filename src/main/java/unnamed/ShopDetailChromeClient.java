/*
 * Shows JavaScript alerts from the shop detail web page as native dialogs on the current activity,
 * with a close button handled by ShopDetailAlertCloseListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.MyWebChromeClient;
import com.valrador.client2783702.view.WeShopAroundDetailView;

	public final class ShopDetailChromeClient extends MyWebChromeClient {

				/**
				 * The detail view argument is not kept.
				 */
				public ShopDetailChromeClient(WeShopAroundDetailView weShopAroundDetailView, WebChromeClient client) {
					super(client);
				}
				
				@Override
				public final boolean onJsAlert(WebView view, String url,
											String message, JsResult result)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
														.setTitle(R.string.prompt)
														.setMessage(message)
														.setNegativeButton(R.string.close, new ShopDetailAlertCloseListener(this));
					builder.setCancelable(true);
					builder.create();
					builder.show();
					// The result is cancelled at once, so the page is not left waiting. Returning
					// true tells the WebView that the alert was handled here.
					result.cancel();
					return true;
				}
	}
