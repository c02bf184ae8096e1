/*
 * Runs one action from a label list row. The action is stored on the owner's grid view and then
 * run, so setAction must come before runAction.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGridImgTxtView;

final class GridActionClickListener implements View.OnClickListener {
    
    private LabelListAdapter owner = null;
    private ActionItem action = null;

    GridActionClickListener(LabelListAdapter _owner, ActionItem _action) {
        owner = _owner;
        action = _action;
    }

    @Override
    public final void onClick(View view) {
        CListGridImgTxtView.setAction(owner.view, action);
        CListGridImgTxtView.runAction(owner.view);
    }
}
