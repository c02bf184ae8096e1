/*
 * Handles page events for InnerWebView. Errors become a toast, SSL errors stop the load, visited
 * URLs go onto the view's back history, and a finished page updates the title, the forward button
 * and the cookies. UI updates are posted to the view's mHandler through ShowErrorToast and
 * UpdateNavRunnable. URL loading is routed by ImageUtils.parseUrl, which decides whether a URL
 * loads in the web view or is handled by the app.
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

import com.valrador.client2783702.view.InnerWebView;

import java.util.Iterator;
import java.util.List;

	public final class InnerWebViewClient extends WebViewClient {
		final InnerWebView webView;
		
				public InnerWebViewClient(InnerWebView webView) {
					this.webView = webView;
				}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			webView.mHandler.post(new ShowErrorToast(this, description));
		}
		
		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling aborts the load of any page with a certificate error.
			handler.cancel();
		}
		
		@Override
		public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			// Only a Jump.aspx URL under the API base is left out of the history. For example,
			// base/Jump.aspx?x is skipped and base/page is pushed.
			if (url.indexOf("Jump.aspx?") < 0
							|| !url.startsWith(RequestUrlBuilder.resolveApiUrl(view.getContext(), ""))) {
				webView.historyback.push(new HistoryEntry(url, false, true));
			}
		}
		
		@Override
		public final void onPageFinished(WebView view, String url) {
			// Network images are unblocked once the page has finished.
			view.getSettings().setBlockNetworkImage(false);
			webView.OrgTitle = view.getTitle();
			// A null title becomes "", so UpdateNavRunnable always sets a string as the title
			// text.
			webView.OrgTitle = webView.OrgTitle == null ? "" : webView.OrgTitle;
			webView.mHandler.post(new UpdateNavRunnable(this));
			
			CookieSyncManager.getInstance().sync();
			super.onPageFinished(view, url);
		}
		
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean hasProcess = true;
			
			// parseUrl runs on every URL before any branch, Taobao redirects included.
			UrlAction urlAction = ImageUtils.parseUrl(webView.context, url);
			// Ad redirects are handed to the Taobao app when it is installed
			if (url.startsWith("http://redirect.simba.taobao.com")) {
				Uri data = Uri.parse(url);
				Intent simbaIntent = new Intent("android.intent.action.VIEW", data);
				PackageManager packageManager = webView.context.getPackageManager();
				List<ResolveInfo> activities = packageManager.queryIntentActivities(simbaIntent, 0);
				for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
					ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
					if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
						simbaIntent.setPackage(resolveInfo.activityInfo.packageName);
						webView.context.startActivity(simbaIntent);
						break;
					}
				}
				// Returns false whether or not the Taobao app was found, so the web view loads the
				// redirect as well.
				return false;
			} else if (urlAction.openInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				// false lets the web view load the URL itself. Any other URL returns true and is
				// not loaded.
				hasProcess = false;
			} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
				// value must be a decimal number or parseInt throws. The second parseUrl call's
				// result is dropped, so only its side effects count.
				int actionItemIndex = Integer.parseInt(urlAction.value);
				ImageUtils.parseUrl(webView.context, "actionitems:" + actionItemIndex);
			}
			return hasProcess;
		}
	}
