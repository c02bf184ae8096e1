/*
 * Touch handler for the floating back button, which also works as a drag handle. A press records
 * the raw Y and starts dragging. A move of more than 5 pixels shifts this button and the hide
 * button together, kept between 0 and the activity's maximum bottom, and marks the state as moved.
 * A release without a move acts like a back click. The moved and dragging flags live on the
 * activity and are shared with the other floating-button listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener
{
	final HtmlModeInitRunnable owner;
	
	HtmlTouchListener(HtmlModeInitRunnable o)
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
				HtmlModeActivity.setDragging(owner.holder.activity, true);
				HtmlModeActivity.setMoved(owner.holder.activity, false);
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				// without a drag the release acts as a back click
				if (!HtmlModeActivity.hasMoved(owner.holder.activity))
				{
					if (owner.holder.activity.webView.canGoBack())
					{
						owner.holder.activity.webView.goBack();
						// This is the only place that returns true, so the release that navigated
						// back is consumed; every other event returns false.
						handled = true;
					}
					else
					{
						// At the first page there is no history left, so going back means asking
						// whether to exit.
						new AlertDialog.Builder(owner.holder.activity)
					    .setIcon(R.drawable.icon32x32)
					    .setTitle(R.string.prompt)
					    .setMessage(R.string.warnstring5)
					    .setPositiveButton(R.string.ensure, new HtmlTouchExitListener(this))
					    .setNegativeButton(R.string.cancel, new HtmlTouchCancelListener(this)).show();
					}
				}
				else
				{
					// After a drag, the release only ends dragging; the moved flag stays true
					// until the next press resets it.
					HtmlModeActivity.setDragging(owner.holder.activity, false);
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				int offset = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(owner.holder.activity);
				int left = v.getLeft();
				int left2 = HtmlModeActivity.getHideButton(owner.holder.activity).getLeft();
				int top = v.getTop() + offset;
				int right = v.getRight();
				int right2 = HtmlModeActivity.getHideButton(owner.holder.activity).getRight();
				int bottom = v.getBottom() + offset;
				
				if (HtmlModeActivity.isDragging(owner.holder.activity))
				{
					// Example: with a top of 300, a finger moving from Y 500 to 507 gives an
					// offset of 7, which is over 5, so both buttons move to top 307.
					if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)
					{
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
						v.layout(left, top, right, bottom);
						HtmlModeActivity.getHideButton(owner.holder.activity).layout(left2, top, right2, bottom);
						HtmlModeActivity.setLastTouchY(owner.holder.activity, (int) event.getRawY());
						// Setting moved here makes the next release end the drag instead of acting
						// as a back click.
						HtmlModeActivity.setMoved(owner.holder.activity, true);
					}
				}
				break;
			}
		}
		return handled;
	}
}
