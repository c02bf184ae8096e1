/*
 * Web view client for the HTML screen. It refuses pages with SSL errors, shows load errors as
 * toasts through the activity's handler, and pushes visited URLs onto the activity's history
 * stack. It also updates the title when a page finishes and routes link clicks through the app's
 * URL parser.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shemi.xiaoqingren.zch.R;

final class HtmlWebViewClient extends WebViewClient 
{
	final HtmlModeInitRunnable owner;
	
	HtmlWebViewClient(HtmlModeInitRunnable o)
	{
		owner = o;
	}
	
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
    {
    	// Cancelling stops the load of a page whose certificate check failed.
    	handler.cancel();
    }
    public final void onReceivedError(WebView view, int errorCode, final String description, String failingUrl) 
    {
    	// Posting through the handler runs the toast on the handler's thread rather than inside
    	// this callback.
    	owner.holder.activity.handler.post(new ErrorToastRunnable(this, description));
    }
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
    	// skip the app's own jump redirects when recording history
    	if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(RequestUrlBuilder.resolveApiUrl(view.getContext(), "")))
    	{
    		owner.holder.activity.history.push(new HistoryEntry(url, false, true));
    	}
    }
    public final void onPageFinished(WebView view, String url)
    {
    	view.getSettings().setBlockNetworkImage(false);
    	// Without a fixed title, the activity title follows the page title parsed as HTML, or the
    	// app name when the page has none. pageTitle keeps the raw value, which may be null.
    	if (!owner.holder.activity.pageConfig.fixedTitle)
    	{
    		if (view.getTitle() != null)
    		{
    			owner.holder.activity.setTitle(Html.fromHtml(view.getTitle()));
    		}
    		else
    		{
    			owner.holder.activity.setTitle(R.string.app_name);
    		}
    		owner.holder.activity.pageTitle = view.getTitle();
    	}
    	// Persists the cookies set while the page loaded.
    	CookieSyncManager.getInstance().sync();
    	super.onPageFinished(view, url);
    }
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
    	// Returning true keeps the WebView from loading the URL itself. Only URLs that the parser
    	// marks for the web view return false.
    	boolean load = true;
    	UrlAction urlHandleResult = ImageUtils.parseUrl(owner.holder.activity, url);
    	if (urlHandleResult.openInWebView)
    	{
    		super.shouldOverrideUrlLoading(view, url);
    		load = false;
		}
		else if (urlHandleResult.type == UrlActionType.ACTIONGROUP)
		{
			// Action group links carry a numeric id, which is dispatched again as an
			// "actionitems:" URL. A non-numeric value makes parseInt throw.
			int actionGroupID = Integer.parseInt(urlHandleResult.value);
			ImageUtils.parseUrl(owner.holder.activity, "actionitems:" + actionGroupID);
		}
    	return load;
    }
}
