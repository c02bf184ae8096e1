/*
 * Opens the phone dialer, filled in with the shop's number, when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrador.client2783702.view.WeShopAroundDetailView;

	public final class DialClickListener implements View.OnClickListener {
		private WeShopAroundDetailView detailView;
		private ShopInfo shop;

				public DialClickListener(WeShopAroundDetailView detailView, ShopInfo shop) {
					this.detailView = detailView;
					this.shop = shop;
				}
				
				@Override
				public final void onClick(View view) {
					// An empty number does nothing, and a null phone would throw here. The dial
					// action only fills in the number and does not place the call.
					if (!shop.phone.equals("")) {
						Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" 
							+ shop.phone));
						intent.setFlags(268435456);
						WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					}
				}
	}
