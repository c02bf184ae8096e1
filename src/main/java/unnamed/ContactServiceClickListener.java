/*
 * On click, builds an action of type 200009 whose parameter carries the shop's serviceUid as
 * hpUid, and hands it to ActionHandler together with the detail view's activity.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ContactServiceClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public ContactServiceClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.type = 200009;
		// Example: a serviceUid of 7 gives "&hpUid=7". ContactSellerClickListener builds the same
		// string from sellerUid.
		action.actionParam = "&hpUid=" + getShopInfo(this.detailView).shop.serviceUid;
		ActionHandler.handle(getActivity(this.detailView), action, null);
	}
}
