/*
 * Starts loading the next page of the image-text grid when the list is scrolled to its last item.
 * It does so only while pages remain, no load is running and this bottom position has not already
 * started a load.
 */
package unnamed;

import android.widget.AbsListView;

import com.valrador.client2783702.view.CListGridImgTxtView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView gridView;

    public LoadMoreScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Holds only when the items overflow the screen and the last one is visible, for example
        // first 8 + visible 4 = total 12.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.gridView)    //防止重复加载数据
                    && CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getTotalPages(this.gridView)
                    && !CListGridImgTxtView.isLoading(this.gridView)) {
                // The stored position is what the first check compares against on later scroll
                // events.
                CListGridImgTxtView.setLastPosition(this.gridView, firstVisibleItem);
                CListGridImgTxtView.setLoading(this.gridView, false);
                CListGridImgTxtView.onLoadStart(this.gridView);
                CListGridImgTxtView.getProgressDialog(this.gridView).show();
                new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
