/*
 * Tap handler for the "more" comment row: shows the view's loading dialog, then runs the view's
 * refresh runnable on a new thread, so that work does not run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class CommentMoreListener implements View.OnClickListener {
	private CommentListAdapter2 adapter;

	CommentMoreListener(CommentListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getLoadingDialog(this.adapter.view).show();
		new Thread(WeiboDetailPageView.getRefreshRunnable(this.adapter.view)).start();
	}
}
