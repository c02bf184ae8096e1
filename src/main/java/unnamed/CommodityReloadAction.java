/*
 * Action callback that asks the commodity detail view to refresh itself, giving it its own
 * activity as the context.
 */
package unnamed;

import com.valrador.client2783702.view.CommodityDetailPageView;

public final class CommodityReloadAction implements ActionCallback {

    private CommodityDetailPageView view;

    public CommodityReloadAction(CommodityDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        CommodityDetailPageView.refresh(this.view, CommodityDetailPageView.getActivity(this.view));
    }
}
