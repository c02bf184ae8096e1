/*
 * WebViewClient for a module page that decides which links the WebView loads itself, and ends the
 * page's loading state when a page is done. Mail, map and phone links go to other apps. All other
 * links go through ImageUtils.parseUrl, which either leaves them to the WebView or handles them
 * itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrador.client2783702.view.ModulePageView;

public final class ModulePageWebClient extends WebViewClient
{
	private ModulePageView pageView;
	
	public ModulePageWebClient(ModulePageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ImageUtils.log("ZhuiDebug", "onPageStarted:"+url);
	}
	
	@Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
		// Any SSL error cancels the load instead of proceeding.
		handler.cancel();
    }
	
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		ImageUtils.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are switched on once the page has finished. The view is then shown and
		// the module page's loading flag cleared, so another load can start.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(pageView, false);
		// Cookies set by the page are flushed to storage.
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning true stops the WebView from loading the URL itself; only a link that parseUrl
		// leaves to the web view returns false.
		boolean doEvent = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
		{
			// These schemes are handed to the system as a view intent started from the page's
			// activity.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(pageView).startActivity(intent);
		}		
		else
		{
			UrlAction action = ImageUtils.parseUrl(ModulePageView.getActivity(pageView), url);
			if (action.openInWebView)
			{
				doEvent = false;
				super.shouldOverrideUrlLoading(view, url);
			}
			else if (action.type == UrlActionType.ACTIONGROUP)
			{
				// The group value must be a plain integer or parseInt throws. A value of 12 is
				// passed on as "actionitems:12".
				int actiongroupid = Integer.parseInt(action.value);
				String targeturl = "actionitems:"+actiongroupid;
				ImageUtils.parseUrl(ModulePageView.getActivity(pageView), targeturl);
			}
		}
		return doEvent;
	}
}
