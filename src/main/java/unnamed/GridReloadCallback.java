/*
 * When new data arrives, points the grid's image adapter at the grid view's current entry list and
 * notifies it, so the grid redraws from whatever the load stored.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridView;

public final class GridReloadCallback implements DataCallback {
    
    private CListGridView gridView = null;

    public GridReloadCallback(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onData() {
        GridImageAdapter adapter = CListGridView.getAdapter(gridView);
        adapter.items = CListGridView.getEntries(gridView);
        adapter.notifyDataSetChanged();
    }
}
