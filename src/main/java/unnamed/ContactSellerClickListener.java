/*
 * On click, builds an action of type 200009 whose parameter carries the shop's sellerUid as hpUid,
 * and hands it to ActionHandler together with the detail view's activity.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ContactSellerClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public ContactSellerClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.type = 200009;
		// Example: a sellerUid of 42 gives "&hpUid=42". ContactServiceClickListener builds the
		// same string from serviceUid.
		action.actionParam = "&hpUid=" + getShopInfo(this.detailView).shop.sellerUid;
		ActionHandler.handle(getActivity(this.detailView), action, null);
	}
}
