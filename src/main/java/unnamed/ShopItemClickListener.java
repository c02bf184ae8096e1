/*
 * Opens the tapped shop by running an ActionTask of action type 281 with that shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.WeShopAroundView;

public final class ShopItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public ShopItemClickListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        ActionItem aitem = new ActionItem();
        aitem.type = 281;
        // The position indexes the view's shared shop list directly, the same list the adapter
        // displays.
        ActionTask aetask = new ActionTask(
                WeShopAroundView.getActivity(aroundView), aitem,
                1, ((ShopInfo) WeShopAroundView.getShops(aroundView)
                        .get(position)).id, null, null, null);
        aetask.execute();
    }

}
