/*
 * Click listener that toggles the menu popup held by the given activity each time the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

public final class ActionClickListener
        implements View.OnClickListener {

    private BaseActivity activity;

    // constructor
    public ActionClickListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.menuPopup.toggle();
    }
}
