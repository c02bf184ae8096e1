/*
 * Click handler for the forward-count label: unless the page is already in state 2, it shows the
 * loading dialog and posts a ForwardDelayedUpdater to the view's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class ForwardClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view1)
    {
        if (WeiboDetailPageView.getState(owner.view) != 2)
        {
        	WeiboDetailPageView.getLoadingDialog(owner.view).show();
        	WeiboDetailPageView.getHandler(owner.view).postDelayed(new ForwardDelayedUpdater(this), 500L);
        }
    }

    final DetailBinder owner;

    ForwardClickListener(DetailBinder detailbinder)
    {
        super();
        owner = detailbinder;
    }
}
