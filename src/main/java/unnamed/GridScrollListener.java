/*
 * Loads the next page of a grid automatically when the user scrolls to the end. A load starts only
 * when the items overflow the screen, the last item is visible, the first visible index differs
 * from the last trigger, fewer items are loaded than the total, and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import com.valrador.client2783702.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    
    private CListGridView gridView = null;

    public GridScrollListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 20 items with 8 visible from index 12 gives 12 + 8 == 20, so the end is
        // reached. If all 20 items are visible, nothing happens.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount) {
            // 直到滚动到底部
            if (firstVisibleItem != CListGridView.getLastFirstVisible(gridView)) {
                // Recording the index means repeated onScroll calls at the same position start no
                // further loads.
                CListGridView.setLastFirstVisible(gridView, firstVisibleItem);
                if (CListGridView.getLoadedCount(gridView) < CListGridView.getTotalCount(gridView) && !CListGridView.isLoading(gridView)) {
                    CListGridView.setRefresh(gridView, false);
                    CListGridView.nextPage(gridView);
                    // 已加载数量小于最大加载数量时，自动加载下页
                    CListGridView.getLoadingDialog(gridView).show();
                    new Thread(CListGridView.getLoadTask(gridView)).start();
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
