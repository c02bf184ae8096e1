/*
 * Runs the group section's action, read from the page view at click time, through ActionHandler
 * when the group area is clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class GroupClickListener3 implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	GroupClickListener3(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v) 
	{
		ActionHandler.handle(owner.activity, CommodityDetailPageView.getGroupAction(owner.view), null);
	}
}
