/*
 * Hides the activity's ad view with a one-second fade from full to zero opacity. The view is set
 * to GONE right after the animation starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.valrador.client2783702.HtmlModeActivity;

public final class HideViewRunnable2 implements Runnable 
{
	private HtmlModeActivity activity;
	
	public HideViewRunnable2(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		AlphaAnimation a = new AlphaAnimation((float) 1.0, 0);  
        a.setDuration(1000);  
        HtmlModeActivity.getAdView(activity).startAnimation(a); 
        HtmlModeActivity.getAdView(activity).setVisibility(View.GONE);
	}
}
