/*
 * On click, starts a ListTask for a new action of type 262, passing 1 and three nulls as its other
 * arguments; the view's request type is left unchanged.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 列表请求拦截器
 * 
 */
public final class ReportClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	
	public ReportClickListener(WeShopUserInfoView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 262;
		new ListTask(WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null).execute();
	}
}
