package unnamed;

import com.valrador.client2783702.view.CListGridView;

public final class GridLoadCallback implements ActionCallback {

    private CListGridView gridView = null;

    public GridLoadCallback(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onAction() {
        // Reloading is left entirely to the grid view's reload.
        CListGridView.reload(gridView);
    }
}
