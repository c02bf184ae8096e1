/*
 * Handles page events for the shop detail web view. Load errors post a ShopDetailErrorToast to the
 * detail view's main handler, and SSL errors cancel the load. A finished page unblocks images and
 * syncs cookies. URL routing follows ImageUtils.parseUrl, and Taobao ad redirects are offered to
 * the Taobao app.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrador.client2783702.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

	public final class ShopDetailWebViewClient extends WebViewClient {
		final WeShopAroundDetailView detailView;

				public ShopDetailWebViewClient(WeShopAroundDetailView detailView) {
					this.detailView = detailView;
				}
				
				@Override
				public final void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl)
				{
					WeShopAroundDetailView.getMainHandler(detailView).post(new ShopDetailErrorToast(this, description));
				}
				
				@Override
				@TargetApi(Build.VERSION_CODES.FROYO)
				public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel();
				}
				
				@Override
				public final void onPageFinished(WebView view, String url)
				{
					view.getSettings().setBlockNetworkImage(false);
					CookieSyncManager.getInstance().sync();
					super.onPageFinished(view, url);
				}
				
				@Override
				public final boolean shouldOverrideUrlLoading(WebView view,
								String url)
				{
					boolean overridden = true;
					// parseUrl runs for every URL before any branch, Taobao redirects included.
					UrlAction urlAction = ImageUtils.parseUrl(
						WeShopAroundDetailView.getActivity(detailView), url);
					// Ad redirects are handed to the Taobao app when it is installed
					if (url.startsWith("http://redirect.simba.taobao.com")) {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent("android.intent.action.VIEW", uri);
						PackageManager packageManager = 
								WeShopAroundDetailView.getActivity(detailView).getPackageManager();
						List<ResolveInfo> activities = packageManager.queryIntentActivities(
								intent, 0);
						Iterator iterator = activities.iterator();
						// The loop stops at the first Taobao activity and launches it. Both exits
						// return false, so the web view also loads the redirect.
						while (true) {
							if (!iterator.hasNext()) {
								return false;
							}
							ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
							if (!resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
								continue;
							intent.setPackage(resolveInfo.activityInfo.packageName);
							WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
							break;
						}
						return false;
					}
					if (urlAction.openInWebView) {
						super.shouldOverrideUrlLoading(view, url);
						// false lets the web view load the URL. All other URLs return true and are
						// left to the app.
						overridden = false;
					} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
						// value must parse as an int, or NumberFormatException escapes. The result
						// of the follow-up parseUrl call is dropped.
						int actionItemIndex = Integer.parseInt(urlAction.value);
						ImageUtils.parseUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + actionItemIndex);
					}
					return overridden;
				}
	}
