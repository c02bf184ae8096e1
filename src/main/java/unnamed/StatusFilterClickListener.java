/*
 * On click, records 232 as the view's request type and starts a FilterRequestTask for a type-232
 * action with parameter "FilterType=5", passing 1 and three nulls as its other arguments.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 过滤类型 5 拦截器
 * 
 */
public final class StatusFilterClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	
	public StatusFilterClickListener(WeShopUserInfoView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		WeShopUserInfoView.setRequestType(view, 232);
		actionItem.actionParam = "FilterType=5";
		new FilterRequestTask(WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null).execute();
	}
}
