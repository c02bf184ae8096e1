/*
 * Runs the buy action stored on the page view when the buy button is clicked, through
 * ActionHandler with the updater's activity.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class PurchaseClickListener implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	PurchaseClickListener(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v) 
	{
		ActionHandler.handle(owner.activity, CommodityDetailPageView.getBuyAction(owner.view), null);
	}
}
