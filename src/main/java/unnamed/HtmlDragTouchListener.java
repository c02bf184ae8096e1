/*
 * Touch handler that lets a floating button be dragged vertically, with the back button moving
 * alongside it. It uses the activity's shared last-Y, moved and dragging state. A press records
 * the raw Y. A move shifts both views once the change exceeds 5 pixels, clamped between 0 and the
 * activity's maximum bottom. A release while the moved flag is false collapses the buttons so that
 * only the show button remains.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener
{
	private HtmlModeInitRunnable owner;
	
	HtmlDragTouchListener(HtmlModeInitRunnable o)
	{
		owner = o;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean handled = false;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				HtmlModeActivity.setLastTouchY(owner.holder.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(owner.holder.activity, false);
				HtmlModeActivity.setDragging(owner.holder.activity, true);
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				// without a drag the release collapses the floating buttons
				if (!HtmlModeActivity.hasMoved(owner.holder.activity))
				{
					if (HtmlModeActivity.getShowButton(owner.holder.activity).getVisibility() != View.VISIBLE)
					{
						HtmlModeActivity.getShowButton(owner.holder.activity).setVisibility(View.VISIBLE);
						HtmlModeActivity.getBackButton(owner.holder.activity).setVisibility(View.GONE);
						HtmlModeActivity.getHideButton(owner.holder.activity).setVisibility(View.GONE);
					}
				}
				HtmlModeActivity.setDragging(owner.holder.activity, false);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// Raw screen Y is used because the view itself moves, so a view-relative Y would
				// shift with every relayout.
				int offset = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(owner.holder.activity);
				int left = HtmlModeActivity.getBackButton(owner.holder.activity).getLeft();
				int left2 = v.getLeft();
				int top = v.getTop() + offset;
				int right = HtmlModeActivity.getBackButton(owner.holder.activity).getRight();
				int right2 = v.getRight();
				int bottom = v.getBottom() + offset;
				
				if (HtmlModeActivity.isDragging(owner.holder.activity))
				{
					// Example: the last Y is 500 and a new Y of 504 gives an offset of 4, which is
					// not over 5. Nothing moves and the last Y stays 500 until the finger is more
					// than 5 pixels away.
					if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)
					{
						// Clamping keeps the height constant: with a height of 80, a top of -10
						// becomes top 0 and bottom 80.
						if (top < 0)
						{
							top = 0;
							bottom = 0 + v.getHeight();
						}
						if (bottom > HtmlModeActivity.getMaxBottom(owner.holder.activity))
						{
							bottom = HtmlModeActivity.getMaxBottom(owner.holder.activity);
							top = bottom - v.getHeight();
						}
						v.layout(left2, top, right2, bottom);
						HtmlModeActivity.getBackButton(owner.holder.activity).layout(left, top, right, bottom);
						// The last Y is updated only after a real move, so small steps add up
						// instead of being lost.
						HtmlModeActivity.setLastTouchY(owner.holder.activity, (int) event.getRawY());
					}
				}
				break;
			}
		}
		// Returning false leaves the events for the view's own handling as well.
		return handled;
	}
}
