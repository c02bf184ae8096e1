/*
 * Runnable form of the overlay hide. When run, it sets the activity's overlayView to GONE, for
 * callers that post work instead of handling a click.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class HideViewRunnable
        implements Runnable {

    private BaseActivity activity;

    // constructor
    public HideViewRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        this.activity.overlayView.setVisibility(View.GONE);
    }
}
