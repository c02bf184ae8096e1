/*
 * Lets a floating menu be dragged up and down with the back button following it, and treats a
 * touch that did not drag as a tap. ContentShowView holds the shared drag state: the last raw Y,
 * whether this gesture may move the controls, and whether it has moved them.
 * ContentToolbarTouchListener writes the same fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentBarTouchListener implements View.OnTouchListener
{
	private ContentShowView contentView;
	private ActionItem item;
	
	public ContentBarTouchListener(ContentShowView view, ActionItem item2)
	{
		contentView = view;
		item = item2;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            	// Raw Y is screen-relative, so the reference point does not shift when layout()
            	// moves the view itself.
            	contentView.webviewtool_y = (int)event.getRawY();
            	contentView.canscroll = true;
            	contentView.change = false;
            	break;
             
            case MotionEvent.ACTION_UP:
            	// change is set only after a MOVE passes the threshold, so a drag never also
            	// counts as a tap.
            	if (!contentView.change)
            	{
            		// Unless the item's type is 1, a tap swaps the floating controls for the
            		// toolbar.
            		if (item.type != 1)
            		{
            			contentView.goback.setVisibility(View.GONE);
            			contentView.menu.setVisibility(View.GONE);
            			contentView.toolbar.setVisibility(View.VISIBLE);
            		}
            	}
            	contentView.canscroll = false;
            	break;
            	
            case MotionEvent.ACTION_MOVE:
            	// drag the menu and the back button vertically, kept inside the screen
            	int disy = (int)event.getRawY() - contentView.webviewtool_y;
            	int sl = contentView.goback.getLeft();
            	int ml = v.getLeft();
            	int st = v.getTop() + disy;
            	int sr = contentView.goback.getRight();
            	int mr = v.getRight();
            	int sb = v.getBottom() + disy;
            	// Both differences equal disy, so the view only moves once the finger has gone
            	// more than 5 pixels since the last applied move.
            	if (contentView.canscroll && (Math.abs(st - v.getTop()) > 5 || Math.abs(sb - v.getBottom()) > 5))
            	{
            		// Clamping keeps the height. With height 80 and screenHeight 800, a top of -50
            		// becomes 0 to 80, and a bottom of 850 becomes 720 to 800.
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
            		v.layout(ml, st, mr, sb);
            		contentView.goback.layout(sl, st, sr, sb);
            		// Resetting the reference makes the next MOVE measure only new movement.
            		contentView.webviewtool_y = (int)event.getRawY();
            		contentView.change = true;
            	}
            	break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
	}
}
