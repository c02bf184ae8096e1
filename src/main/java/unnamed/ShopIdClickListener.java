package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;
import static unnamed.ActionHandler.startAction;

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
		action.actionType = 200010;
		
		// Action type 200010 carries the shop id as "&shopId=..."; the leading ampersand matches
		// the other extraParams strings built here.
		action.extraParams = "&shopId=" + getShopInfo(this.detailView).data.shopId;
		
		startAction(getActivity(this.detailView), action, null);
	}
}
