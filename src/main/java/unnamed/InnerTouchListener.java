/*
 * Watches touches on the inner web view to bring back the floating menu and back button. It also
 * decides whether the enclosing page view may take a horizontal swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.InnerWebView;

public final class InnerTouchListener implements View.OnTouchListener
{
	private InnerWebView webView;
	private ActionItem item;
	
	public InnerTouchListener(InnerWebView view, ActionItem item2)
	{
		webView = view;
		item = item2;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Unless the item's type is 1, any touch swaps the toolbar for the floating controls.
		if (item.type != 1)
		{
			webView.toolbar.setVisibility(View.GONE);
			webView.menu.setVisibility(View.VISIBLE);
			webView.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
				webView.x1 = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				if (!v.hasFocus()) 
				{
	                v.requestFocus();
	            }
				break;
			case MotionEvent.ACTION_MOVE:
				webView.x2 = event.getX();
				// The page view is touchable only when the content is scrolled fully left and the
				// finger moved right. For example, x1 200 and x2 260 give -60, so the page view
				// gets the gesture.
				if (v.getScrollX() == 0 && webView.x1-webView.x2 < 0)
				{
					webView.context.pageView.setTouchable(true);
				}
				else
					webView.context.pageView.setTouchable(false);
				break;
			default:
				break;
		}
		// Returning false lets the WebView handle the touch as usual.
		return false;
	}
}
