/*
 * Reload button of the inner web view, which reloads the page currently shown in its WebView.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.InnerWebView;

public final class InnerReloadClickListener implements View.OnClickListener
{
	private InnerWebView webView;
	
	public InnerReloadClickListener(InnerWebView view)
	{
		webView = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		webView.webView.reload();
	}
}
