/*
 * Handles a pick in the district dialog: stores the chosen district, closes the dialog, restarts
 * paging, shows the district name and starts a background load.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.WeShopAroundView;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public FilterItemClickListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        WeShopAroundView.setDistrict(aroundView,
                (CityItem) WeShopAroundView.getDistricts(aroundView)
                        .get(position));
        WeShopAroundView.getDistrictDialog()
                .dismiss();
        // The page and list are reset before the load thread starts, so the loader requests page 1
        // and the updater appends to an empty list.
        WeShopAroundView.setPage(aroundView, 1);
        WeShopAroundView.clearShops(aroundView);

        WeShopAroundView.getDistrictText(aroundView).setText(
                WeShopAroundView.getDistrict(aroundView).name);

        Thread detailThread = new Thread(WeShopAroundView.getLoadRunnable(aroundView));
        detailThread.start();

    }

}
