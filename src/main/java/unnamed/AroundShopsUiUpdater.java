/*
 * Runs after a shop page request and reads the result that the loader stored on the view. On
 * success it copies the paging info, appends the page's shops to the view's shared shop list,
 * applies the page config and clears the loading flag. It also creates the list adapter the first
 * time, or tells the existing adapter that its data changed. On failure it shows the result's
 * status message as an error.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopAroundView;

public final class AroundShopsUiUpdater implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsUiUpdater(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {
        // Logs the list size before this page's shops are appended.
        ImageUtils.log(
                "ZhuiDebug",
                "aroundShops.size()="
                        + WeShopAroundView.getShops(aroundView)
                                .size());
        if (WeShopAroundView.getResult(aroundView).status.success) {
            if (WeShopAroundView.getResult(aroundView).pageInfo != null) {
                WeShopAroundView.setPage(aroundView,
                        WeShopAroundView
                                .getResult(aroundView).pageInfo.page);

                WeShopAroundView.setTotalPages(aroundView,
                        WeShopAroundView
                                .getResult(aroundView).pageInfo.totalPages);

            }
            if (WeShopAroundView.getResult(aroundView) != null) {
                // Appending keeps earlier pages in the list. A new search or district choice
                // resets the page to 1 and clears the list before loading, so its results start
                // from empty.
                if (WeShopAroundView.getResult(aroundView).shops.size() > 0) {
                    for (int i = 0; i < WeShopAroundView
                            .getResult(aroundView).shops.size(); i++) {

                        WeShopAroundView.getShops(aroundView)
                                .add(WeShopAroundView
                                        .getResult(aroundView).shops.get(i));
                    }
                }

            }
            // The adapter is created once over the view's own shop list, so later pages only need
            // a change notification.
            if (WeShopAroundView.getShopAdapter(aroundView) == null) {
                WeShopAroundView.setShopAdapter(aroundView, new ShopAdapter(aroundView,
                        WeShopAroundView.getActivity(aroundView),
                        WeShopAroundView.getListLoadListener(aroundView),
                        WeShopAroundView.getShops(aroundView),
                        WeShopAroundView.getShopListView(aroundView)));

                WeShopAroundView.getShopListView(aroundView).setAdapter(
                        WeShopAroundView.getShopAdapter(aroundView));

            } else {
                WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(aroundView).applyPageConfig(
                    WeShopAroundView.getResult(aroundView).pageConfig);
            WeShopAroundView.setLoading(aroundView, false);
        } else {
            WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView),
                    WeShopAroundView.getResult(aroundView).status.message);

        }
    }
}
