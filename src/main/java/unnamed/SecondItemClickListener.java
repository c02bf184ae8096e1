package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Runs the action of the second related item. recommends must hold at least two entries, and
 * they must be RecommendItems.
 */
public final class SecondItemClickListener implements android.view.View.OnClickListener
{

    public SecondItemClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        ActionHandler.handle(WeShopDetailPageView.getActivity(view), ((RecommendItem)WeShopDetailPageView.getShopInfo(view).recommends.get(1)).action, null);
    }

    private WeShopDetailPageView view;
}
