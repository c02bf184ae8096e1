/*
 * Forward button of the inner web view. It moves forward in the WebView's history only when there
 * is a page to go forward to.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.InnerWebView;

public final class InnerForwardClickListener implements View.OnClickListener
{
	private InnerWebView webView;
	
	public InnerForwardClickListener(InnerWebView view)
	{
		webView = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (webView.webView.canGoForward())
		{
				webView.webView.goForward();
		}
	}
}
