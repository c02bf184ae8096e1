/*
 * Toggles the parameter panel of the shop detail page. It rotates the expand icon and starts an
 * ExpandTask with the panel's current height and a signed step, choosing the branch by the page's
 * expanded flag.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ExpandClickListener2 implements android.view.View.OnClickListener
{

    public ExpandClickListener2(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        // Clicks while an animation is running are ignored, so two ExpandTasks never run at
        // once.
        if(!WeShopDetailPageView.isLoading(view))
        {
            // When the page reports itself expanded, the panel is made visible first and the task
            // gets step 15; otherwise it gets step -22.
            if(WeShopDetailPageView.isExpanded(view))
            {
                WeShopDetailPageView.getParamLayout(view).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so older devices start the task without
                // turning the icon.
                if(android.os.Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getExpandIcon(view).setRotation(180F);
                (new ExpandTask(view)).execute(new Integer[] {
                    Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(view).getHeight())), Integer.valueOf(15)
                });
            } else
            {
                if(android.os.Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getExpandIcon(view).setRotation(360F);
                (new ExpandTask(view)).execute(new Integer[] {
                    Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(view).getHeight())), Integer.valueOf(-22)
                });
            }
        }
    }

    private WeShopDetailPageView view;
}
