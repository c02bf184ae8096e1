package unnamed;

import android.view.View;

/**
 * Goes forward in the HTML mode page's history, when there is a page to go to.
 */
final class HtmlForwardClickListener implements View.OnClickListener {
	private HtmlModeInitRunnable owner;

	HtmlForwardClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if (owner.holder.activity.webView.canGoForward()) {
			owner.holder.activity.webView.goForward();
		}
	}
}
