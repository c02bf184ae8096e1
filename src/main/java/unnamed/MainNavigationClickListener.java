/*
 * Returns to the main activity on click, started from the order view's activity, doing the same as
 * BackToMainClickListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.main;
import com.valrador.client2783702.view.WeShopMyOrderView;

public final class MainNavigationClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MainNavigationClickListener(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // setFlags overwrites all flags, so it comes first and addFlags then adds the second one.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
