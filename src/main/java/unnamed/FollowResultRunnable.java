/*
 * Applies a successful follow on the UI thread. It toasts the following_ok string, switches the
 * follow label to the remove-follow text and marks the shop as followed.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getFollowText;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class FollowResultRunnable implements Runnable
{
	private FollowRequestTask task;
	private FollowResponse result;
	
	FollowResultRunnable(FollowRequestTask task, FollowResponse result)
	{
		super();
		this.task = task;
		this.result = result;
	}

	@Override public final void run()
	{
		Toast.makeText(getActivity(this.task.detailView), getActivity(this.task.detailView).getResources().getString(R.string.following_ok), Toast.LENGTH_SHORT).show();
		getFollowText(this.task.detailView).setText(R.string.shopremovefollow);
		getShopInfo(this.task.detailView).shop.followed = true;
		
		// The unfollow action is replaced only when the response carries one; otherwise the
		// earlier action stays. UnfollowRequestTask reads this action for its request.
		if (this.result.unfollowAction != null)
			getShopInfo(this.task.detailView).shop.unfollowAction = this.result.unfollowAction;
	}
}
