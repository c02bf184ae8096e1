package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Runs the action of the third related item. recommends must hold at least three entries, and
 * they must be RecommendItems.
 */
public final class ThirdItemClickListener implements android.view.View.OnClickListener
{

    public ThirdItemClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        ActionHandler.handle(WeShopDetailPageView.getActivity(view), ((RecommendItem)WeShopDetailPageView.getShopInfo(view).recommends.get(2)).action, null);
    }

    private WeShopDetailPageView view;
}
