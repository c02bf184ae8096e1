/*
 * On click, builds an action of type 241, stores 241 as the user-info view's request type first,
 * then passes the action to ActionHandler.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 类型 241 跳转拦截器
 * 
 */
public final class FirstFilterClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	
	public FirstFilterClickListener(WeShopUserInfoView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 241;
		WeShopUserInfoView.setRequestType(view, 241);
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
