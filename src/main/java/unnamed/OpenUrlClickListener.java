/*
 * On click, passes the shop info's shopUrlAction straight to ActionHandler with the detail view's
 * activity. Unlike the listeners that start shop.shopIntent, it runs no login check first.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * 打开URL点击监听器
 * 处理URL点击事件，打开相应的页面或链接
 */
public final class OpenUrlClickListener implements View.OnClickListener
{
	// WeShopDetailPageView对象引用，用于访问详情页相关组件
	private WeShopDetailPageView detailView;
	
	/**
	 * 构造函数
	 * 初始化详情页视图引用
	 * 
	 * @param detailView WeShopDetailPageView对象
	 */
	public OpenUrlClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	/**
	 * URL点击事件处理
	 * 获取URL并启动相应的操作
	 */
	@Override public final void onClick(View v)
	{
		    ActionHandler.handle(getActivity(this.detailView), getShopInfo(this.detailView).shopUrlAction, null);
	}
}
