/*
 * Builds the share text from the goods notice and its tail, plus a space and the sale price when
 * one exists, stores it on the page, and opens a chooser for a plain-text send.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

/** Shares the goods: its title and price, through the apps that take shared text. */
public final class GoodsShareClickListener implements View.OnClickListener {
	private final WeShopDetailPageView view;

	public GoodsShareClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		WeShopItemInfo info = WeShopDetailPageView.getShopInfo(view);
		// With notice "Tea", tail " set" and a price whose text is "9.90", this gives "Tea set
		// 9.90"; without a price it is "Tea set".
		WeShopDetailPageView.setSharedText(view, info.goods.notice + info.goods.noticeTail
				+ (info.goods.salePrice == null ? "" : " " + info.goods.salePrice.text()));
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, info.goods.notice);
		intent.putExtra(Intent.EXTRA_TEXT, WeShopDetailPageView.getSharedText(view));
		WeShopDetailPageView.getActivity(view).startActivity(Intent.createChooser(intent, WeShopDetailPageView.getActivity(view).getString(R.string.share_product)));
	}
}
