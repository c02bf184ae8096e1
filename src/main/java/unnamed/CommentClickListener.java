/*
 * Click handler for the comment-count label: unless the page is already in state 1, it shows the
 * loading dialog and posts a CommentDelayedUpdater to the view's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeiboDetailPageView;

final class CommentClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view1)
    {
        if (WeiboDetailPageView.getState(owner.view) != 1)
        {
        	WeiboDetailPageView.getLoadingDialog(owner.view).show();
        	WeiboDetailPageView.getHandler(owner.view).postDelayed(new CommentDelayedUpdater(this), 500L);
        }
    }

    final DetailBinder owner;

    CommentClickListener(DetailBinder detailbinder)
    {
        super();
        owner = detailbinder;
    }
}
