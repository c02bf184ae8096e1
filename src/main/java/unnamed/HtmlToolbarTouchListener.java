package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.HtmlModeActivity;

final class HtmlToolbarTouchListener implements View.OnTouchListener {
    private HtmlModeHolder holder;

    HtmlToolbarTouchListener(HtmlModeHolder holderIn) {
        holder = holderIn;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        holder.activity.handler.removeCallbacks(HtmlModeActivity.getHideTipRunnable(holder.activity));
        HtmlModeActivity.getTipView(holder.activity).setVisibility(View.GONE);
        return true;
    }
}
