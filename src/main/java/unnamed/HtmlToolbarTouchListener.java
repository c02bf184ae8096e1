/*
 * On touch, cancels the scheduled hide runnable and hides the ad view at once. Removing the
 * callback first stops the hide from running again later. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlToolbarTouchListener implements View.OnTouchListener {
    private AdPopupRunnable holder;

    HtmlToolbarTouchListener(AdPopupRunnable holderIn) {
        holder = holderIn;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        holder.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(holder.activity));
        HtmlModeActivity.getAdView(holder.activity).setVisibility(View.GONE);
        return true;
    }
}
