package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.content.Context;
import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ShopUrlClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public ShopUrlClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		// Behaves exactly like ShopIntentClickListener: after a successful login check it starts
		// shop.shopIntent, not the shopUrlAction used by OpenUrlClickListener.
		if (AppUtils.ensureLoggedIn((Context) getActivity(this.detailView)))
			ActionHandler.handle(getActivity(this.detailView), getShopInfo(this.detailView).shop.shopIntent, null);
	}
}
