/*
 * Click listener that finishes the given activity whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class FinishClickListener
        implements View.OnClickListener {

    private BaseActivity activity;

    // constructor
    public FinishClickListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
