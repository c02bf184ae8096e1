/*
 * Data callback that passes the detail view's stored page info to its activity's showContentInfo,
 * so it shows whatever the last load stored.
 */
package unnamed;

import com.valrador.client2783702.view.CommodityDetailPageView;

public final class CommodityRefreshAction implements DataCallback {

    private CommodityDetailPageView view;

    public CommodityRefreshAction(CommodityDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onData() {
        CommodityDetailPageView.getActivity(this.view).showContentInfo(CommodityDetailPageView.getPageInfo(this.view));
    }
}
