/*
 * Runs off the UI thread: requests WsItemDetail with the item's actionParam, parses it into
 * WeShopItemInfo, then posts to the activity's handler, where a result builds and binds a
 * WeShopDetailPageView filling the content view and any failure shows the load error.
 */
package unnamed;

import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Loads a shop's goods (the item's actionParam names it, e.g. "ItemID=5") off the UI thread and
 * shows its detail page; a failure shows the load error with retry.
 */
public final class GoodsDetailLoadTask implements Runnable {
	private final BaseActivity activity;
	private final ActionItem item;

	public GoodsDetailLoadTask(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	public final void run() {
		WeShopItemInfo info = null;
		// Starts with the generic error so an exception keeps it, while a reply with a failed
		// status replaces it with the server's message.
		String message = activity.getString(R.string.errorstring6);
		try {
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/item/WsItemDetail." + RequestUrlBuilder.responseFormat
					+ "?" + item.actionParam + RequestUrlBuilder.buildQueryString(activity);
			info = new WeShopItemInfo(HttpClient.request(activity, url, 0, true, false));
			if (!info.status.success) {
				message = info.status.message;
				info = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final WeShopItemInfo shown = info;
		final String error = message;
		activity.handler.post(new Runnable() {
			public void run() {
				// Skips all UI work if the screen closed while the request ran.
				if (activity.isFinishing()) {
					return;
				}
				if (shown == null) {
					activity.showLoadError(error);
					return;
				}
				WeShopDetailPageView view = new WeShopDetailPageView(activity);
				// Both -1 values are MATCH_PARENT, so the page fills the content view.
				activity.contentView.addView(view, new LinearLayout.LayoutParams(-1, -1));
				view.bind(activity, shown.host, shown);
				activity.hideLoading();
			}
		});
	}
}
