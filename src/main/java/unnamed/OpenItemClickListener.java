/*
 * Runs a row's action on tap through ActionHandler, using the page's activity.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

public final class OpenItemClickListener
        implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleItem item;

    public OpenItemClickListener(ModulePageLayout layout, ModuleItem item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Items whose action list is null or empty ignore the tap.
        if ((this.item.actions != null) && (this.item.actions.size() > 0)) {
            ActionItem selectItem = (ActionItem) this.item.actions.get(0);
            // The first action flagged selected wins, otherwise the first in the list; e.g.
            // actions [A, B selected, C] handle B.
            for (int i = 0; i < this.item.actions.size(); i++) {
                if (((ActionItem) this.item.actions.get(i)).selected) {
                    selectItem = (ActionItem) this.item.actions.get(i);
                    break;
                }
            }

            // With several actions, an ItemOptions built from the item is passed along; a single
            // action is handled with null options, and only when that entry is non-null.
            if (this.item.actions.size() > 1) {

                ItemOptions options = new ItemOptions(true, null, this.item);
                ActionHandler.handle(ModulePageLayout.getActivity(this.layout), selectItem, options);
            } else if (this.item.actions.size() == 1 && selectItem != null) {
                ActionHandler.handle(ModulePageLayout.getActivity(this.layout), selectItem, null);
            }
        }
    }
}
