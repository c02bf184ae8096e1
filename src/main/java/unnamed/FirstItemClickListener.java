package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Runs the action of the first related item. recommends must hold at least one entry, and that
 * entry must be a RecommendItem.
 */
public final class FirstItemClickListener implements android.view.View.OnClickListener
{

    public FirstItemClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        ActionHandler.handle(WeShopDetailPageView.getActivity(view), ((RecommendItem)WeShopDetailPageView.getShopInfo(view).recommends.get(0)).action, null);
    }

    private WeShopDetailPageView view;
}
