/*
 * Drives a pull-down header from touch events and from the offset that MyScrollViewTo reports.
 * While the view is pulled past the top, the header image follows half the pull. On release, a
 * pull beyond -100 triggers a refresh, and ProgressAnimTask is started from the header's current
 * margin.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valrador.client2783702.component.MyScrollViewTo;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class ProfileSlideTouchListener implements View.OnTouchListener {
  private WeShopPersonalCenterView view;

  public ProfileSlideTouchListener(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View touchedView, MotionEvent event) {
    // Action 1 is ACTION_UP. A release at an offset of -100 or above just hides the progress bar;
    // a deeper pull calls refreshOnPull.
    if (event.getAction() == 1) {
      if (MyScrollViewTo.getOffset(WeShopPersonalCenterView.getScrollView(this.view)) >= -100)
        WeShopPersonalCenterView.getProgressBar(this.view).setVisibility(View.GONE);
      else
        WeShopPersonalCenterView.refreshOnPull(this.view);
    }
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderImage(this.view).getLayoutParams();
    // Only moves (2) with a negative offset adjust the header. Ups (1) and outside touches (4)
    // fall through to the animation, and every other event returns false at once.
    if ((MyScrollViewTo.getOffset(WeShopPersonalCenterView.getScrollView(this.view)) >= 0) || (event.getAction() != 2)) {
      if (event.getAction() != 1)
        if(event.getAction() != 4)
          return false;
    }
    else {
      if (MyScrollViewTo.getOffset(WeShopPersonalCenterView.getScrollView(this.view)) < -100)
        WeShopPersonalCenterView.getProgressBar(this.view).setVisibility(View.VISIBLE);
      // With H the value AppUtils.dipToPx returns for 150 and an offset of -200, the top margin
      // becomes -(H - 100).
      layoutParams.setMargins(0, -(AppUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + MyScrollViewTo.getOffset(WeShopPersonalCenterView.getScrollView(this.view)) / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderImage(this.view).setLayoutParams(layoutParams);
      return false;
    }

    int i = AppUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderImage(this.view).getLayoutParams()).topMargin);
    new ProgressAnimTask(this.view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
    return false;
  }
}
