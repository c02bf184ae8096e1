/*
 * Runs the extra section's action, read from the page view at click time, through ActionHandler
 * when the extra button is clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class ExtraClickListener implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	ExtraClickListener(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v) 
	{
		ActionHandler.handle(owner.activity, CommodityDetailPageView.getExtraAction(owner.view), null);
	}
}
