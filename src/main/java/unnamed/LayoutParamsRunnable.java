/*
 * Applies the stored RelativeLayout parameters to the shop-home search box each time it runs; the
 * parameters object is kept by reference, so edits made to it before run are applied.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.valrador.client2783702.view.WeShopShopHomeView;

/**
 * 布局参数设置拦截器
 * 
 */
public final class LayoutParamsRunnable implements Runnable
{
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

	public LayoutParamsRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
	{
		this.view = view;
		this.params = params;
	}

	@Override
	public final void run()
	{
		WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
	}
}
