package unnamed;

import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlToolbarShowRunnable implements Runnable {
    private HtmlModeHolder holder;

    HtmlToolbarShowRunnable(HtmlModeHolder holderIn) {
        holder = holderIn;
    }

    @Override
    public final void run() {
        HtmlModeActivity.getTipView(holder.activity).setBackgroundColor(holder.activity.tipStyle.color);
        HtmlModeActivity.getTipView(holder.activity).setVisibility(View.VISIBLE);
        holder.activity.handler.postDelayed(HtmlModeActivity.getHideTipRunnable(holder.activity),holder.activity.tipStyle.duration);
    }
}
