/*
 * Click handler for a gallery thumbnail: it resets paging to page 1, sets the query category to
 * the article's id and turns on label filtering. It then creates and shows a new progress dialog
 * from the clicked view's context and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;
    private ArticleItem entry;

    GalleryImageClickListener(GalleryImageAdapter adapter, ArticleItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setPage(this.adapter.gridView, 1);
        CListGalleryView.getQueryParams(this.adapter.gridView).categoryId = this.entry.id;
        CListGalleryView.setFilterByLabel(this.adapter.gridView, true);
        CListGalleryView.setProgressDialog(this.adapter.gridView, LoadingDialog.create(v.getContext()));
        CListGalleryView.getProgressDialog(this.adapter.gridView).show();
        new Thread(CListGalleryView.getLoadTask(this.adapter.gridView)).start();
    }
}
