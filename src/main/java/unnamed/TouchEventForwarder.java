/*
 * Implements TouchListener by calling the activity's handleScreenTouch on each touch; the motion
 * event itself is neither used nor forwarded.
 */
package unnamed;

import android.view.MotionEvent;

import com.valrador.client2783702.BaseActivity;

public final class TouchEventForwarder
        implements TouchListener {

    private BaseActivity activity;

    // constructor
    public TouchEventForwarder(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        this.activity.handleScreenTouch();
    }
}
