/*
 * Copies the detail view's ShopInfo into its widgets: name and title, logo, business hours,
 * address, summary, phone, detail page, promotion and discount tag. Nothing happens when no
 * ShopInfo is set. Each string field is compared with "" through equals, so every field must be
 * non-null.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAroundDetailView;

	public final class ShopDetailFillRunnable implements Runnable {
		private WeShopAroundDetailView detailView;

				public ShopDetailFillRunnable(WeShopAroundDetailView detailView) {
					this.detailView = detailView;
				}
				
				@Override
				public final void run() {
					if (!(WeShopAroundDetailView.getShopInfo(detailView) == null)) {
						if (!WeShopAroundDetailView.getShopInfo(detailView).name.equals("")) {
							// A non-empty name fills both the name view and the activity title. An
							// empty one falls back to the generic detail title.
							WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).name);
							WeShopAroundDetailView.getActivity(detailView).setTitleText(WeShopAroundDetailView.getShopInfo(detailView).name, null);
						}
	
						else {
							WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.shop_around_detail);
						}
	
						if (!WeShopAroundDetailView.getShopInfo(detailView).logoUrl.equals("")) {
								// The logo is requested at 70 by 70.
								WeShopAroundDetailView.getActivity(detailView).imageLoader.displayImage(
														WeShopAroundDetailView.getActivity(detailView), WeShopAroundDetailView.getShopInfo(detailView).logoUrl,
													WeShopAroundDetailView.getLogoView(detailView), null, 70, 70, "", 0);
						}
						if (
							!WeShopAroundDetailView.getShopInfo(detailView).businessHours.equals("")
						) {
							// The hours view always gets the label, and an empty value gets a
							// fixed placeholder instead.
							WeShopAroundDetailView.getHoursView(detailView).setText(
													"营业时间: "
													+ WeShopAroundDetailView.getShopInfo(detailView).businessHours);
						} else {
							WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: 暂无");
						}
						
						if (
							!WeShopAroundDetailView.getShopInfo(detailView).address.equals("")
						) {
							// An empty address, summary or promotion leaves that view as it was.
							WeShopAroundDetailView.getAddressView(detailView).setText(
								WeShopAroundDetailView.getShopInfo(detailView).address);
						}
						if (
							!WeShopAroundDetailView.getShopInfo(detailView).summary.equals("")
						) {
							WeShopAroundDetailView.getSummaryView(detailView).setText(
								WeShopAroundDetailView.getShopInfo(detailView).summary);
						}
						if (!WeShopAroundDetailView.getShopInfo(detailView).phone.equals("")) {
												WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).phone);
						} else {
							// An empty phone shows the no-telephone string in place of a number.
							WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.shop_telephone_no);
						}
						if (!WeShopAroundDetailView.getShopInfo(detailView).detailUrl.equals("")) {
							// The detail page loads into the content web view only when a URL is
							// given.
							WeShopAroundDetailView.getContentWebView(detailView).loadUrl(WeShopAroundDetailView.getShopInfo(detailView).detailUrl);
						}
						if (
							!WeShopAroundDetailView.getShopInfo(detailView).promotion.equals("")
						) {
							WeShopAroundDetailView.getPromotionView(detailView).setText(
								WeShopAroundDetailView.getShopInfo(detailView).promotion);
						}
						// Only discountType 1 shows the tag, with its text and a pink background.
						// Any other value hides the tag while keeping its space.
						switch (WeShopAroundDetailView.getShopInfo(detailView).discountType) {
							case 1:
									WeShopAroundDetailView.getDiscountTagView(detailView).setText("折");
									WeShopAroundDetailView.getDiscountTagView(detailView).setBackgroundColor(
																	detailView.getResources().getColor(
																			R.color.shop_around_pink));
								break;
							default:
								WeShopAroundDetailView.getDiscountTagView(detailView).setVisibility(View.INVISIBLE);
						}
				}
	}
}
