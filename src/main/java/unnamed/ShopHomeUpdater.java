/*
 * Refreshes the given shop home view through refreshShopHome each time it runs, holding only that
 * view.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopHomeUpdater implements Runnable {

    private WeShopShopHomeView view;

    public ShopHomeUpdater(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 刷新商店首页
        WeShopShopHomeView.refreshShopHome(view);
    }
}
