package unnamed;

import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

/**
 * Loads a user's personal centre (type 200009, actionParam "&hpUid=N") off the UI thread: its first
 * page holds the user and the user's products; then shows and binds the screen. A failure shows
 * the load error with retry.
 */
public final class PersonalCenterLoadTask implements Runnable {
	private final BaseActivity activity;
	private final ActionItem item;

	public PersonalCenterLoadTask(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	public final void run() {
		// the screen's tabs add "&kid=N" to this address
		if (item.url.equals("")) {
			item.url = "/weshop/user/WsHomePage." + RequestUrlBuilder.responseFormat + "?" + item.actionParam;
		}
		PageResponse page = null;
		String message = activity.getString(R.string.errorstring6);
		try {
			page = ImageUtils.fetchFollowers(activity, item.url, 1, 20);
			if (!page.status.success || page.userInfo == null) {
				message = page.status.message;
				page = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final PageResponse shown = page;
		final String error = message;
		activity.handler.post(new Runnable() {
			public void run() {
				if (activity.isFinishing()) {
					return;
				}
				if (shown == null) {
					activity.hideLoading();
					activity.showLoadError(error);
					return;
				}
				WeShopPersonalCenterView view = new WeShopPersonalCenterView(activity);
				activity.contentView.addView(view, new LinearLayout.LayoutParams(-1, -1));
				view.bind(activity, item, shown);
			}
		});
	}
}
