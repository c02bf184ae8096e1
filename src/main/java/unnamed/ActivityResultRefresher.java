/*
 * Restarts the order list when an activity result arrives with one particular result code: it
 * empties the accumulated orders, resets the page to 1, and runs the load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopMyOrderView;

public final class ActivityResultRefresher implements ActivityResultListener {
    private WeShopMyOrderView orderView;

    public ActivityResultRefresher(WeShopMyOrderView view) {
        this.orderView = view;
    }

    // Reloads the order list from the first page.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is ignored, and any other result code leaves the list untouched.
        if (resultCode == 60235) {
            WeShopMyOrderView.getOrders(this.orderView).clear();
            WeShopMyOrderView.setPageIndex(this.orderView, 1);
            new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
        }
    }
}
