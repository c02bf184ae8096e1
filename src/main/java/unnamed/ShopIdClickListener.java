package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public ShopIdClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.type = 200010;
		
		// Action type 200010 carries the shop id as "&shopId=..."; the leading ampersand matches
		// the other actionParam strings built here.
		action.actionParam = "&shopId=" + getShopInfo(this.detailView).shop.shopId;
		
		ActionHandler.handle(getActivity(this.detailView), action, null);
	}
}
