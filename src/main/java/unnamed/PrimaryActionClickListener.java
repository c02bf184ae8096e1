/*
 * On click, hands the primary group's action from the stored info to ActionHandler with a null
 * third argument; the info is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第一操作拦截器
 * 
 */
public final class PrimaryActionClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public PrimaryActionClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.primaryGroup.action, null);
    }
}
