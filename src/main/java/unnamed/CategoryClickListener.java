/*
 * Click handler that builds an action of the stored type, records that type as the user-info
 * view's request type, and passes the action to ActionHandler with a null third argument.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 按类型跳转的拦截器
 * 
 */
public final class CategoryClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private int type;
	
	public CategoryClickListener(WeShopUserInfoView view, int type)
	{
		this.view = view;
		this.type = type;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = type;
		WeShopUserInfoView.setRequestType(view, type);
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
