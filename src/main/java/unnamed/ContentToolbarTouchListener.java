/*
 * Makes the toolbar draggable up and down with the menu kept level with it, while a touch that did
 * not drag acts as a back press. It shares the drag fields of ContentShowView with
 * ContentBarTouchListener, and each ACTION_DOWN resets them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentToolbarTouchListener implements View.OnTouchListener
{
	private ContentShowView contentView;
	
	public ContentToolbarTouchListener(ContentShowView view)
	{
		contentView = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            	contentView.webviewtool_y = (int)event.getRawY();
            	contentView.canscroll = true;
            	contentView.change = false;
            	break;
             
            case MotionEvent.ACTION_UP:
            	// A tap goes back in the view's own history while more than one entry remains.
            	// With one entry or none, it closes the activity.
            	if (!contentView.change)
            	{
            		if (contentView.historyback.size() > 1)
            			contentView.back();
            		else
                    	contentView.context.finish();
            	}
            	contentView.canscroll = false;
            	break;
            	
            case MotionEvent.ACTION_MOVE:
            	// drag the bar and the menu vertically, kept inside the screen
            	int disy = (int)event.getRawY() - contentView.webviewtool_y;
            	int sl = v.getLeft();
            	int ml = contentView.menu.getLeft();
            	int st = v.getTop() + disy;
            	int sr = v.getRight();
            	int mr = contentView.menu.getRight();
            	int sb = v.getBottom() + disy;
            	// Both differences equal disy, so nothing moves until the finger travels more than
            	// 5 pixels from the last applied position.
            	if (contentView.canscroll && (Math.abs(st - v.getTop()) > 5 || Math.abs(sb - v.getBottom()) > 5))
            	{
            		// Example with height 60 and screenHeight 800: a new top of -20 becomes 0 to
            		// 60, and a new bottom of 830 becomes 740 to 800.
            		if (st < 0)
            		{
            			st = 0;
            			sb = 0 + v.getHeight();
            		}
            		if (sb > contentView.screenHeight)
            		{
            			sb = contentView.screenHeight;
            			st = sb - v.getHeight();
            		}
            		v.layout(sl, st, sr, sb);
            		contentView.menu.layout(ml, st, mr, sb);
            		contentView.webviewtool_y = (int)event.getRawY();
            		// Marking change stops the ACTION_UP that ends this drag from also going back.
            		contentView.change = true;
            	}
            	break;
        }
        // Returning false keeps the event flowing to the view's own handling.
        return false;
	}
}
