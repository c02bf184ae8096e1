/*
 * On a click, a logged-in user's new like state is the inverse of the goods' liked flag. It is
 * sent from a background thread, and the answer is applied through the view's UI handler, so the
 * shared goods object and the heart icon change only on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

import org.json.JSONObject;

/**
 * Likes the goods, or takes the like back, on a new thread; the heart and the like count then
 * follow the answer. A login comes first.
 */
public final class LikeClickListener implements View.OnClickListener {
	private final WeShopDetailPageView view;

	public LikeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		if (!AppUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(view))) {
			return;
		}
		final WeShopItemInfo.Goods goods = WeShopDetailPageView.getShopInfo(view).goods;
		// This is computed once, before the thread starts, so the request and the later update use
		// the same value.
		final boolean like = !goods.liked;
		new Thread(new Runnable() {
			public void run() {
				try {
					final JSONObject answer = ShopApi.likeGoods(WeShopDetailPageView.getActivity(view), goods.id, like);
					final ActionDialogInfo status = ActionDialogInfo.of(answer);
					WeShopDetailPageView.getUiHandler(view).post(new Runnable() {
						public void run() {
							if (!status.success) {
								Toast.makeText(WeShopDetailPageView.getActivity(view), status.message, Toast.LENGTH_SHORT).show();
								return;
							}
							goods.liked = like;
							// This keeps the old count when the answer has no LikeCount; for
							// example, 12 stays 12.
							goods.likeCount = answer.optInt("LikeCount", goods.likeCount);
							WeShopDetailPageView.getLikeIcon(view).setImageResource(like ? R.drawable.icon_like : R.drawable.icon_unlike);
							WeShopDetailPageView.invokeRefreshLikeCount(view);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
