/*
 * Drives pull-to-refresh on the user-info header from touch events. During a move with a negative
 * tracker offset, the header's top margin follows half the pull and the hint shows past -100. On
 * release, a pull beyond -100 triggers refresh, otherwise the hint hides, and a ScrollAnimTask
 * animates the header back. It always returns false, so the touched view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valrador.client2783702.component.MyScrollViewTo;
import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 头部滑动拦截器
 * 
 */
public final class HeaderTouchListener implements View.OnTouchListener
{
	private WeShopUserInfoView view;
	
	public HeaderTouchListener(WeShopUserInfoView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (MyScrollViewTo.getOffset(WeShopUserInfoView.getPullTracker(view)) < -100)
			{
				WeShopUserInfoView.refresh(view);
			}
			else
			{
				WeShopUserInfoView.getRefreshHint(view).setVisibility(View.GONE);
			}
		}
		
		LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams();
		if (MyScrollViewTo.getOffset(WeShopUserInfoView.getPullTracker(view)) < 0 && event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (MyScrollViewTo.getOffset(WeShopUserInfoView.getPullTracker(view)) < -100)
			{
				WeShopUserInfoView.getRefreshHint(view).setVisibility(View.VISIBLE);
			}

			// If the 150 dp value is 150 px and the offset is -60, the margin is -(150 + -30) =
			// -120, so the header moves down 30 px.
			textParams.setMargins(0, -(AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F) + MyScrollViewTo.getOffset(WeShopUserInfoView.getPullTracker(view)) / 2), 0, 0);
			WeShopUserInfoView.getHeaderView(view).setLayoutParams(textParams);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			int maxOffset = AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F) - Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams()).topMargin);
            // For a top margin of -120 with that same 150 px, maxOffset is 30.
            new ScrollAnimTask(view).execute(new Integer[] { maxOffset, -10 });
		}

		return false;
	}
}
