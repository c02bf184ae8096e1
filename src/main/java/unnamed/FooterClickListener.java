/*
 * On click, hands the footer group's action from the stored info to ActionHandler; it is read at
 * click time, so later changes to the info are seen.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 底部拦截器
 * 
 */
public final class FooterClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public FooterClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.footerGroup.action, null);
    }
}
