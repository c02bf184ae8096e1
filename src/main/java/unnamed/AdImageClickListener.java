/*
 * Handles a tap on the loaded ad image. It acts only when the load task holds at least one action
 * item: it runs the first item through ActionHandler, cancels the pending hide callback and hides
 * the ad view at once.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class AdImageClickListener implements View.OnClickListener 
{
	private AdImageLoadTask adTask;
	
	AdImageClickListener(AdImageLoadTask adTask)
	{
		this.adTask = adTask;
	}
	
	@Override
	public final void onClick(View v) 
	{
		if (adTask.items.size() > 0)
		{
			ActionHandler.handle(adTask.activity, (ActionItem) adTask.items.get(0), null);
			adTask.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(adTask.activity));
			HtmlModeActivity.getAdView(adTask.activity).setVisibility(View.GONE);
		}
	}
}
