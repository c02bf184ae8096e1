/*
 * Requests the next page of orders as the list is scrolled to its end, sharing page and loading
 * state with the order view.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopMyOrderView;

public final class OrderScrollListener implements ScrollCallback {
    private WeShopMyOrderView orderView;

    public OrderScrollListener(WeShopMyOrderView view) {
        this.orderView = view;
    }

    // Loads the next page once the list has been scrolled to its last item.
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three must hold: the list is longer than the screen, the last item is visible, and
        // this first position has not triggered before. Example: first 10, visible 5, total 15
        // matches once, and repeated events at 10 do nothing.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopMyOrderView.getLastScrollPosition(this.orderView)) {
            WeShopMyOrderView.setLastScrollPosition(this.orderView, firstVisibleItem);
            // The position is recorded even when no load starts. The page index is raised before
            // the thread starts so the task fetches the new page, and the loading flag blocks a
            // second load while one runs.
            if (WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && !WeShopMyOrderView.isLoading(this.orderView)) {
                WeShopMyOrderView.incrementPageIndex(this.orderView);
                WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
            }
        }
    }
}
