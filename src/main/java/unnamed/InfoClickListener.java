/*
 * Runs the info section's action, read from the page view at click time, through ActionHandler
 * when the info layout is clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class InfoClickListener implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	InfoClickListener(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v) 
	{
		ActionHandler.handle(owner.activity, CommodityDetailPageView.getInfoAction(owner.view), null);
	}
}
