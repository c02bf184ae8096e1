/*
 * Click listener that, on every click, sets the activity's overlay view to GONE, so the overlay is
 * hidden and also stops taking layout space.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class HideViewClickListener
        implements View.OnClickListener {

    private BaseActivity activity;

    // constructor
    public HideViewClickListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.overlayView.setVisibility(View.GONE);
    }
}
