/*
 * Listens for activity results and, for the matching request code, starts
 * OrderDetailResultRunnable on a new thread with the result code; the returned Intent is never
 * read. The page field lets that runnable reach the page's load task.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;
    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent paramIntent) {
        // Only screens started with request code 60234 are looked at.
        if(requestCode==60234)
        {
            new Thread(new OrderDetailResultRunnable(this, resultCode)).start();
        }
    }
}
