/*
 * Shows the activity's ad view in the ad's background colour. It then schedules the activity's
 * hide runnable on the activity's handler after adInfo.delayMillis. HtmlToolbarTouchListener
 * cancels that pending hide on touch.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlToolbarShowRunnable implements Runnable {
    private AdPopupRunnable holder;

    HtmlToolbarShowRunnable(AdPopupRunnable holderIn) {
        holder = holderIn;
    }

    @Override
    public final void run() {
        HtmlModeActivity.getAdView(holder.activity).setBackgroundColor(holder.activity.adInfo.backgroundColor);
        HtmlModeActivity.getAdView(holder.activity).setVisibility(View.VISIBLE);
        holder.activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(holder.activity),holder.activity.adInfo.delayMillis);
    }
}
