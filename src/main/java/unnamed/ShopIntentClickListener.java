package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.content.Context;
import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ShopIntentClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public ShopIntentClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		// Does nothing unless ensureLoggedIn returns true; the shop's shop.shopIntent action is
		// then started as it is, with null as the last argument.
		if (AppUtils.ensureLoggedIn((Context) getActivity(this.detailView)))
			ActionHandler.handle(getActivity(this.detailView), getShopInfo(this.detailView).shop.shopIntent, null);
	}
}
