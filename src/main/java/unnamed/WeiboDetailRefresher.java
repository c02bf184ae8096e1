/*
 * Data callback that passes the detail view's current weibo to its activity's handleWeibo when
 * data arrives.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class WeiboDetailRefresher implements DataCallback {
	private WeiboDetailPageView view;

	public WeiboDetailRefresher(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onData() {
		WeiboDetailPageView.getActivity(this.view).handleWeibo(WeiboDetailPageView.getWeibo(this.view));
	}
}
