/*
 * On click, hands the secondary group's action from the stored info to ActionHandler with a null
 * third argument, reading the info at click time.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第二操作拦截器
 * 
 */
public final class SecondaryActionClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public SecondaryActionClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.secondaryGroup.action, null);
    }
}
