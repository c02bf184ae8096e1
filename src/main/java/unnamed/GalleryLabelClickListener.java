/*
 * Click handler for a gallery label row: it marks that label as selected on the gallery view, and
 * only then reloads the view.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGalleryView;

final class GalleryLabelClickListener implements View.OnClickListener {

    private GalleryLabelAdapter adapter;
    private ActionItem entry;

    GalleryLabelClickListener(GalleryLabelAdapter adapter, ActionItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.selectLabel(this.adapter.gridView, this.entry);
        CListGalleryView.reload(this.adapter.gridView);
    }
}
