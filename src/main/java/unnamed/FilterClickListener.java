/*
 * On click, builds an action of type 232 with actionParam FilterType=0 and runs it through a
 * FilterRequestTask on the finish page's activity.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopFinishView;

public final class FilterClickListener implements android.view.View.OnClickListener
{

    public FilterClickListener(WeShopFinishView weshopfinishview)
    {
        super();
        view = weshopfinishview;
    }

    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 232;
        actionitem.actionParam = "FilterType=0";
        (new FilterRequestTask(WeShopFinishView.getActivity(view), actionitem, 1, null, null, null)).execute();
    }

    private WeShopFinishView view;
}
