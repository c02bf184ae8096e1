/*
 * Click listener that remembers one index and, on each click, asks the activity to select that tab
 * with selectTab(index, true). Its behaviour is identical to PageClickListener.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class TabClickListener
        implements View.OnClickListener {

    private BaseActivity activity;
    private int index;

    // constructor
    public TabClickListener(BaseActivity baseActivity, int index) {
        super();
        this.activity = baseActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(this.index, true);
    }
}
