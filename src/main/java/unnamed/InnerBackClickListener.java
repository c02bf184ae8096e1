/*
 * Back button of the inner web view: it steps back in the WebView's history, or closes the
 * activity when there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.InnerWebView;

public final class InnerBackClickListener implements View.OnClickListener
{
	private InnerWebView webView;
	
	public InnerBackClickListener(InnerWebView view)
	{
		webView = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (webView.webView.canGoBack())
		{
				webView.webView.goBack();
				
				// After going back, the forward icon shows as enabled if the kept forward list has
				// more than one entry or the WebView can go forward, and as locked otherwise.
				if (webView.historyforward.size() > 1 || webView.webView.canGoForward())
				{
					webView.forward.setImageResource(R.drawable.button_icon_browserforward);
				}
				else
					webView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
		}
		else
		{
			webView.context.finish();
		}
	}
}
