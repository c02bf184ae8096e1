/*
 * Action callback that restarts loading of the weibo detail view through startLoad, using the
 * view's own activity.
 */
package unnamed;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class WeiboDetailUpdater implements ActionCallback {
	private WeiboDetailPageView view;

	public WeiboDetailUpdater(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		WeiboDetailPageView.startLoad(this.view, WeiboDetailPageView.getActivity(this.view));
	}
}
