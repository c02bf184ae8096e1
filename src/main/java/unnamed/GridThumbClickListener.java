/*
 * Click handler for an article thumbnail in the grid: it resets paging to page 1, sets the query
 * category to the article's id and sets the refresh flag. It then shows the existing loading
 * dialog and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGridView;

final class GridThumbClickListener implements View.OnClickListener {

    private GridThumbAdapter adapter;
    private ArticleItem entry;

    GridThumbClickListener(GridThumbAdapter adapter, ArticleItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.setPage(this.adapter.gridView, 1);
        CListGridView.getQueryParams(this.adapter.gridView).categoryId = this.entry.id;
        CListGridView.setRefresh(this.adapter.gridView, true);
        CListGridView.getLoadingDialog(this.adapter.gridView).show();
        new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
    }
}
