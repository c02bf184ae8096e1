/*
 * Handles page loading for the content view's WebView. SSL errors cancel the load, and load errors
 * are passed to the view's handler as a toast task. Each new non-reload visit clears the forward
 * stack and may push onto the back stack. When a page finishes, the forward icon is updated and
 * image loading is enabled. Links are sent through ImageUtils.parseUrl, which decides whether to
 * reload content, run an action or let the WebView navigate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {

	final ContentShowView contentView;
	private ContentData data;

	public ContentWebViewClient(ContentShowView contentView, ContentData data) {
		this.contentView = contentView;
		this.data = data;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error is cancelled, so such pages never finish loading.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
									  String description, String failingUrl) {
		// The error description goes to a task posted on the view's handler instead of being shown
		// here.
		contentView.mHandler.post(new ShowWrongToastTask(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ImageUtils.log("ZhuiDebug", new StringBuilder("onPageStarted:").append(url).toString());
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		if (!isReload) {
			contentView.historyforward.clear();

			if (contentView.IsOrgURL) {
				// The URL is pushed unless it both contains "Jump.aspx?" and starts with the base
				// API URL; the check runs only when the last parsed link was an org URL.
				if ((url.indexOf("Jump.aspx?") < 0)
						|| (!url.startsWith(RequestUrlBuilder.resolveApiUrl(view.getContext(), ""))))
					contentView.historyback.push(new HistoryEntry(url, false, true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ImageUtils.log("ZhuiDebug", "onPageFinished");

		// The forward icon is active when the custom forward stack holds more than one entry or
		// the WebView itself can go forward.
		if(contentView.historyforward.size() > 1 || contentView.webView.canGoForward()){
			contentView.forward.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.button_icon_browserforward);
		}else{
			contentView.forward.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.button_icon_browserforward_lock);
		}

		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {

		// If the link loads in the view, url and NavID are replaced and content reloads on a new
		// thread. ACTION runs the action at index value when in range. Org urls go to the WebView
		// (false). Everything else is consumed (true). value must be a decimal integer or parseInt
		// throws.
		UrlAction action = ImageUtils.parseUrl(contentView.context, url);
		contentView.IsOrgURL = action.openInWebView;
		if (action.loadInView) {
			if (!action.url.equals(""))
				contentView.url = action.url;
			if (!action.navId.equals(""))
				contentView.NavID = action.navId;

			new Thread(contentView.loadContent).start();
			contentView.mHandler.post(new ScrollToTopTask(this));
		} else if (action.type == UrlActionType.ACTION) {

			if (data.actions.size() > Integer.parseInt(action.value)) {
				ActionItem item = (ActionItem) data.actions.get(Integer.parseInt(action.value));
				ActionHandler.handle(contentView.context, item, null);
			}

		} else if (action.openInWebView) {
			super.shouldOverrideUrlLoading(webview, url);
			return false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {
			int i = Integer.parseInt(action.value);
			// The parseUrl result is not used; only the call itself takes place.
			ImageUtils.parseUrl(contentView.context, "actionitems:" + i);
		}

		return true;
	}
}
