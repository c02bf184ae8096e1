/*
 * Sends the unfollow request on a worker thread, using the parameter of the shop's unfollowAction.
 * When the status is successful, it posts UnfollowResultRunnable to the UI handler. An
 * unsuccessful response shows nothing.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;
import static com.valrador.client2783702.view.WeShopDetailPageView.getUiHandler;
import static unnamed.ShopApi.unfollowShop;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class UnfollowRequestTask implements Runnable
{
	final WeShopDetailPageView detailView;
	
	public UnfollowRequestTask(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void run()
	{
		try
		{
			FollowResponse result;
			// A null unfollowAction throws here and lands in the catch, where it is only printed.
			// The context comes from the view itself rather than from getActivity.
			result = unfollowShop(this.detailView.getContext(), getShopInfo(this.detailView).shop.unfollowAction.actionParam);
			if (result.status.success)
				getUiHandler(detailView).post(new UnfollowResultRunnable(this, result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
