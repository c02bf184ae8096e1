/*
 * Click handler for a grid label row: it sets that label as the grid view's selection first and
 * reloads the grid afterwards.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGridView;

final class GridLabelClickListener implements View.OnClickListener {

    private GridLabelAdapter adapter;
    private ActionItem entry;

    GridLabelClickListener(GridLabelAdapter adapter, ActionItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.selectLabel(this.adapter.gridView, this.entry);
        CListGridView.reload(this.adapter.gridView);
    }
}
