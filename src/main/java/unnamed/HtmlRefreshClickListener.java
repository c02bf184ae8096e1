/*
 * Each tap reloads whatever page the activity's web view currently shows, reached through the
 * owner's holder.
 */
package unnamed;

import android.view.View;

/**
 * Reloads the HTML mode page.
 */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private HtmlModeInitRunnable owner;

	HtmlRefreshClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.holder.activity.webView.reload();
	}
}
