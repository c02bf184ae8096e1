/*
 * Data callback that sets the activity's title text to the inner web view's OrgTitle, passing null
 * as the second argument.
 */
package unnamed;

import com.valrador.client2783702.view.InnerWebView;

public final class InnerTitleCallback implements DataCallback
{
	private InnerWebView webView;
	
	public InnerTitleCallback(InnerWebView view)
	{
		webView = view;
	}
	
	@Override
	public final void onData()
	{
		webView.context.setTitleText(webView.OrgTitle, null);
	}
}
