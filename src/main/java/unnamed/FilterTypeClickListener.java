/*
 * On click, builds an action of type 232 with the parameter FilterType=3 and runs it through a
 * FilterRequestTask for the detail view's activity. Nothing from the shop info is read.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * 筛选类型点击监听器
 * 处理筛选按钮点击事件，触发筛选数据请求
 * 使用FilterRequestTask执行筛选操作
 */
public final class FilterTypeClickListener implements View.OnClickListener
{
	// WeShopDetailPageView对象引用，用于访问详情页相关组件
	private WeShopDetailPageView detailView;
	
	/**
	 * 构造函数
	 * 初始化详情页视图引用
	 * 
	 * @param detailView WeShopDetailPageView对象
	 */
	public FilterTypeClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	/**
	 * 筛选按钮点击事件处理
	 * 设置筛选参数并发起筛选请求
	 */
	@Override public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.type = 232;
		action.actionParam = "FilterType=3";
		// Each click creates and executes a new task, so repeated taps start separate requests.
		new FilterRequestTask(getActivity(this.detailView), action, 1, null, null, null).execute();
	}
}
