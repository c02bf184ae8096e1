/*
 * Handles the detail page button in one of two ways, chosen by isExpanded. When that returns true,
 * it shows the parameter layout, rotates the expand icon and starts an ExpandTask. Otherwise it
 * shows the sku picker and starts AddToCartRunnable on a new thread, which dismisses the picker
 * when it finishes.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getExpandIcon;
import static com.valrador.client2783702.view.WeShopDetailPageView.getParamLayout;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSkuPicker;
import static com.valrador.client2783702.view.WeShopDetailPageView.isExpanded;

import android.os.Build;
import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class ExpandButtonClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so AddToCartRunnable and its result runnables can reach the detail view.
	 */
	final WeShopDetailPageView detailView;
	
	public ExpandButtonClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		if (isExpanded(this.detailView))
		{
			getParamLayout(this.detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from Honeycomb onward, so older devices leave the icon
			// unrotated.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				getExpandIcon(this.detailView).setRotation(180);
			ExpandTask task = new ExpandTask(this.detailView);
			task.execute(Math.abs(getParamLayout(this.detailView).getHeight()), 15);
		}
		else
		{
			getSkuPicker(this.detailView).show();
			
			// The network call runs off the UI thread; its results come back through the UI
			// handler.
			new Thread(new AddToCartRunnable(this)).start();
		}
	}
}
