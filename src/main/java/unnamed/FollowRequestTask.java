/*
 * Sends the follow request on a worker thread for the shop shown in the detail view, using the
 * parameter of the shop's followAction. When the status is successful, it posts
 * FollowResultRunnable to the UI handler. An unsuccessful response shows nothing to the user.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;
import static com.valrador.client2783702.view.WeShopDetailPageView.getUiHandler;
import static unnamed.ShopApi.followShop;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class FollowRequestTask implements Runnable
{
	/**
	 * Package-visible so FollowResultRunnable can reach the detail view.
	 */
	final WeShopDetailPageView detailView;
	
	public FollowRequestTask(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void run()
	{
		try
		{
			FollowResponse result;
			// Uses shop.followAction; a null action throws and is only logged.
			result = followShop(getActivity(this.detailView), getShopInfo(this.detailView).shop.followAction.actionParam);
			if (result.status.success)
				getUiHandler(detailView).post(new FollowResultRunnable(this, result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
