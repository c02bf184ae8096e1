/*
 * On click, creates and executes a ShopCartTask for the detail view's activity with an action of
 * type 250 and no parameter.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * 购物车任务监听器
 * 处理购物车按钮的点击事件, 发起购物车相关请求
 */
public final class ShopTaskClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	/**
	 * 构造函数
	 * 
	 * @param detailView WeShopDetailPageView对象
	 */
	public ShopTaskClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		ActionItem action;
		
		action = new ActionItem();
		action.type = 250;
		// Any exception from creating or starting the task is printed and swallowed, so a failed
		// start leaves the page unchanged and shows no message.
		try
		{
			new ShopCartTask(getActivity(this.detailView), action, 0, null, null, null).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
