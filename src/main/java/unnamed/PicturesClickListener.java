/*
 * Starts a BaseActivity with two extras: the shop description's images under Pictures and an
 * ActionItem of type 200002 under ActionItem. It is left to that activity to act on them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopDetailPageView;

public final class PicturesClickListener implements android.view.View.OnClickListener
{

    public PicturesClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getShopInfo(view).desc.images);
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200002;
        intent.putExtra("ActionItem", actionitem);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }

    private WeShopDetailPageView view;
}
