/*
 * Begins checkout with the progress dialog showing. When the cart already has a receiver it runs a
 * CheckoutRunnable on a new thread; otherwise it opens BaseActivity for a first address and then
 * dismisses the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public CheckoutClickListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View v) {
        // Shown before the branch; on the receiver path this method leaves it open and does not
        // dismiss it.
        WeShopOrderCartView.getProgressDialog(this.cartView).show();
        if (WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver) {
            new Thread(new CheckoutRunnable(this)).start();
            return;
        }
        // No receiver yet: open the screen for entering the first address.
        Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", true);
        ActionItem actionItem = new ActionItem();
        // BaseActivity receives these extras and this ActionItem, and its result comes back to the
        // cart activity under request code 60234.
        actionItem.type = 211;
        intent.putExtra("ActionItem", actionItem);
        WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
        WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
    }
}
