/*
 * Holds a view and a set of layout parameters and, when run, applies the parameters to that view's
 * search box. The parameters are used as passed, so changes made to them before run also apply.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class LayoutParamsApplier implements Runnable {

    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public LayoutParamsApplier(WeShopShopHomeView mMain,
                               RelativeLayout.LayoutParams params) {
        this.view = mMain;
        this.params = params;
    }

    @Override
    public void run() {
        // 更新长度
        WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
    }
};
