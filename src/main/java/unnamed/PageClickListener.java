/*
 * Click listener bound to one tab index at construction; each click calls the activity's selectTab
 * with that index and true as the second argument.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class PageClickListener
        implements View.OnClickListener {

    private BaseActivity activity;
    private int index;

    // constructor
    public PageClickListener(BaseActivity baseActivity, int i) {
        super();
        this.activity = baseActivity;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(this.index, true);
    }
}
