/*
 * Applies the grid view's last load result to its item lists and adapter. It clears the stored
 * entries and articles when asked. It adds the result's navigation actions, or shows them fresh
 * when both lists are empty, then appends the result's entries or, when it has none, its articles.
 * Page 1 installs a new adapter and later pages refresh the existing one. Last, it clears the
 * loading flag, reports the result to the activity and dismisses the loading dialog.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridView;

import java.util.ArrayList;

public final class GridUpdateTask implements Runnable {

    private CListGridView gridView;

    public GridUpdateTask(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void run() {
        if (CListGridView.shouldClearItems(this.gridView)) {
            CListGridView.getEntries(this.gridView).clear();
            CListGridView.getArticles(this.gridView).clear();
        }
        // Sizes are checked after any clearing, so a cleared grid always takes the show path.
        if (CListGridView.getEntries(this.gridView).size() > 0
                || CListGridView.getArticles(this.gridView).size() > 0) {
            CListGridView.addActions(this.gridView, CListGridView.getLoadResult(this.gridView).navigation);
        } else {
            this.gridView.showActions(CListGridView.getLoadResult(this.gridView).navigation);
        }
        // A result that has both entries and articles only contributes its entries.
        if (CListGridView.getLoadResult(this.gridView).entries.size() > 0) {
            for (GridEntry entry : (ArrayList<GridEntry>) CListGridView.getLoadResult(this.gridView).entries) {
                CListGridView.getEntries(this.gridView).add(entry);
            }
            if (CListGridView.getPage(this.gridView) > 1) {
                try {
                    new GridReloadCallback(this.gridView).onData();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getListView(this.gridView).setAdapter(new GridImageAdapter(this.gridView,
                        CListGridView.getActivity(this.gridView)));
            }
        } else if (CListGridView.getLoadResult(this.gridView).articles.size() > 0) {
            for (ArticleItem entry : (ArrayList<ArticleItem>) CListGridView.getLoadResult(this.gridView).articles) {
                CListGridView.getArticles(this.gridView).add(entry);
            }
            if (CListGridView.getPage(this.gridView) > 1) {
                try {
                    // The cast expects page 1 to have installed a GridThumbAdapter; any exception
                    // here is swallowed and the grid stays as it was.
                    GridThumbAdapter adapter = (GridThumbAdapter) CListGridView.getListView(this.gridView).getAdapter();
                    adapter.items = CListGridView.getArticles(this.gridView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getListView(this.gridView).setAdapter(new GridThumbAdapter(this.gridView,
                        CListGridView.getActivity(this.gridView)));
            }
        }
        // These steps run whatever the result held, even when it had neither entries nor articles.
        CListGridView.setLoading(this.gridView, false);
        CListGridView.getActivity(this.gridView).onPageLoaded(CListGridView.getLoadResult(this.gridView));
        CListGridView.getLoadingDialog(this.gridView).dismiss();
    }
}
