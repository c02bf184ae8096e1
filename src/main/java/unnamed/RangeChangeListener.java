package unnamed;

import com.valrador.client2783702.view.WeShopDetailPageView;

/** A new quantity: the shown price becomes the unit price times the quantity. */
public final class RangeChangeListener implements OnNumChangeListener {
	private WeShopDetailPageView view;

	public RangeChangeListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onNumChange(int num) {
		WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getShopInfo(view).goods.salePrice.label
				+ String.format("%.2f", WeShopDetailPageView.getPrice(view) * num));
	}
}
