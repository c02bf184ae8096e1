/*
 * When run, refreshes the given shop home view through its static refreshShopHome call; it keeps
 * no other state.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {

    private WeShopShopHomeView view;

    public ShopHomeRefresher(WeShopShopHomeView mMain) {
        this.view = mMain;
    }

    @Override
    public void run() {
        // 更新信息
        WeShopShopHomeView.refreshShopHome(view);
    }
};
