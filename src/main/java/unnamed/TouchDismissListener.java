/*
 * Touch listener that reports every touch event to the activity's handleScreenTouch and returns
 * false. The event is therefore not consumed, and the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class TouchDismissListener
        implements View.OnTouchListener {

    private BaseActivity activity;

    // constructor
    public TouchDismissListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.handleScreenTouch();
        return false;
    }
}
