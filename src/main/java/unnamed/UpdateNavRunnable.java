/*
 * Runnable posted after each finished page that refreshes the forward button icon and the activity
 * title from InnerWebView state.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;

	final class UpdateNavRunnable implements Runnable {
		private InnerWebViewClient client;
		
				UpdateNavRunnable(InnerWebViewClient client) {
					this.client = client;
				}
				
				@Override
				public final void run() {

					// Forward counts as available when historyforward holds more than one entry or
					// when the web view itself can go forward.
					if (client.webView.historyforward.size() > 1
						|| client.webView.webView.canGoForward()
					) {
						client.webView.forward.setImageResource(R.drawable.button_icon_browserforward);
					} else {
						client.webView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
					}
					
					client.webView.context.setTitleText(client.webView.OrgTitle, null);
				}
	}
