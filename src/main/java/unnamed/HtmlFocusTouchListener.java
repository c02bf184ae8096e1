/*
 * Touch handler for the web content. When the page config auto-shows buttons, any touch expands
 * the collapsed floating buttons. On press and release it requests focus for the touched view if
 * that view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener
{
	private HtmlModeInitRunnable owner;
	
	HtmlFocusTouchListener(HtmlModeInitRunnable o)
	{
		owner = o;
	}
	
	public final boolean onTouch(View v, MotionEvent event) 
	{
		boolean handled = false;
		if (owner.holder.activity.pageConfig.autoShowButtons && HtmlModeActivity.getShowButton(owner.holder.activity).getVisibility() == View.VISIBLE)
		{
			HtmlModeActivity.getShowButton(owner.holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getBackButton(owner.holder.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getHideButton(owner.holder.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			{
				if (!v.hasFocus()) 
				{
		    		v.requestFocus();
		    	}
				break;
			}
		}
		// Always false, so the web view still processes the touch itself.
		return handled;
	}
}
