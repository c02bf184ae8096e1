package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.WeShopAroundView;

/**
 * Loads one page of shops in the background; AroundShopsUiUpdater appends them to the view's shop
 * list.
 */
public final class AroundShopsLoader implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsLoader(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {

        // Set before the request; the UI updater clears it on success, and it is cleared if the
        // request throws.
        WeShopAroundView.setLoading(aroundView, true);
        try {
            // With no district chosen, id 0 is sent. Each request asks for 10 shops.
            if (WeShopAroundView.getDistrict(aroundView) != null) {
                String userId = MyApplication.loginUserId;
                WeShopAroundView.setResult(
                        aroundView,
                        ImageUtils.getAroundShops(WeShopAroundView.getActivity(aroundView),
                                WeShopAroundView.getDistrict(aroundView).id,
                                WeShopAroundView.getKeyword(aroundView),
                                WeShopAroundView.getPage(aroundView), 10));

            } else {
                String userId = MyApplication.loginUserId;
                WeShopAroundView.setResult(aroundView,
                        ImageUtils.getAroundShops(WeShopAroundView.getActivity(aroundView),
                                0, WeShopAroundView.getKeyword(aroundView),
                                WeShopAroundView.getPage(aroundView), 10));
            }
            if (WeShopAroundView.getResult(aroundView).status.success
                    && WeShopAroundView.getResult(aroundView).pageInfo != null) {

                WeShopAroundView.setPage(aroundView,
                        WeShopAroundView
                                .getResult(aroundView).pageInfo.page);

                WeShopAroundView.setTotalPages(aroundView,
                        WeShopAroundView
                                .getResult(aroundView).pageInfo.totalPages);
            }

            // The UI updater adds the page's shops to the list on the main thread, and is also
            // called after a failed request, so the error path still reaches the UI. An exception
            // posts the load error instead.
            WeShopAroundView.postShopsUpdate(aroundView);

        } catch (Exception e) {
            e.printStackTrace();
            WeShopAroundView.setLoading(aroundView, false);
            WeShopAroundView.getActivity(aroundView).runOnUiThread(new Runnable() {
                public void run() {
                    WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getActivity(aroundView).getString(R.string.loadfailed));
                }
            });
        }

    }

}
