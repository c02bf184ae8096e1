package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopOrderDetailPage;

/**
 * Receives activity results for the order detail page.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;
    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent paramIntent) {
        // Result codes other than 60234 are ignored here.
        if(resultCode==60234)
        {
            new Thread(new OrderDetailResultRunnable(this, resultCode));
        }
    }
}
