/*
 * Lets the inner web view's back bar be dragged vertically with the menu moving alongside it, and
 * treats a touch that did not drag as a back press. The drag state lives in InnerWebView fields:
 * the last raw Y, whether this gesture may move the bar, and whether it has moved. Each
 * ACTION_DOWN resets them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.InnerWebView;

public final class InnerBarTouchListener implements View.OnTouchListener
{
	private InnerWebView webView;
	
	public InnerBarTouchListener(InnerWebView view)
	{
		webView = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            	webView.webviewtool_y = (int)event.getRawY();
            	webView.canscroll = true;
            	webView.change = false;
            	break;
             
            case MotionEvent.ACTION_UP:
            	// The tap works like InnerBackClickListener: go back in the WebView if possible,
            	// otherwise finish the activity.
            	if (!webView.change)
            	{
            		if (webView.webView.canGoBack())
            		{
            				webView.webView.goBack();
            				
            				// The forward icon follows the same rule as the back button: enabled
            				// when the forward list holds more than one entry or the WebView can
            				// go forward.
            				if (webView.historyforward.size() > 1 || webView.webView.canGoForward())
            				{
            					webView.forward.setImageResource(R.drawable.button_icon_browserforward);
            				}
            				else
            					webView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
            		}
            		else
            		{
            			webView.context.finish();
            		}
            	}
            	// Clearing canscroll stops later MOVE events from dragging the bar once the
            	// gesture is over.
            	webView.canscroll = false;
            	break;
            	
            case MotionEvent.ACTION_MOVE:
            	// drag the bar and the menu vertically, kept inside the screen
            	int disy = (int)event.getRawY() - webView.webviewtool_y;
            	int sl = v.getLeft();
            	int ml = webView.menu.getLeft();
            	int st = v.getTop() + disy;
            	int sr = v.getRight();
            	int mr = webView.menu.getRight();
            	int sb = v.getBottom() + disy;
            	// Both differences equal disy, so a move of 5 pixels or less is ignored. change
            	// then stays false, and a slightly shaky tap still counts as a tap.
            	if (webView.canscroll && (Math.abs(st - v.getTop()) > 5 || Math.abs(sb - v.getBottom()) > 5))
            	{
            		// With bar height 70 and screenHeight 800, a top of -30 is clamped to 0 to 70,
            		// and a bottom of 820 to 730 to 800, so the height never changes.
            		if (st < 0)
            		{
            			st = 0;
            			sb = 0 + v.getHeight();
            		}
            		if (sb > webView.screenHeight)
            		{
            			sb = webView.screenHeight;
            			st = sb - v.getHeight();
            		}
            		v.layout(sl, st, sr, sb);
            		webView.menu.layout(ml, st, mr, sb);
            		// The new reference makes each MOVE measure only the distance since the last
            		// applied move.
            		webView.webviewtool_y = (int)event.getRawY();
            		webView.change = true;
            	}
            	break;
        }
        return false;
	}
}
